/*
 * Turns results from billing calls into UI work on one shared BillingActivity. Item lists fill the
 * four labels through BillingLabelUpdater, purchase outcomes show a toast, and a query result can
 * post BillingRunnable mode 1. Each method acts when the result's b is 0, and handlePurchaseResult
 * also acts on a b of 1. Label and BillingRunnable work is posted with runOnUiThread rather than
 * run in place.
 */
package app.ui.callbacks;

import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.msydapps.mofang.R;

import cytanex.cubex.ui.BillingActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BillingResponseHandler {
    public BillingResponseHandler(BillingActivity billingActivity) {
        this.activity = billingActivity;
    }

    /**
     * Stores the whole list as productList before matching, so it is kept even when no entry's c
     * is a known id. Entries with any other c are skipped.
     */
    public final void handleSkuDetails(k3.e_2 billingResult, ArrayList arrayList) {
        int i = BillingActivity.DEFAULT_STATE;
        BillingActivity billingActivity = this.activity;
        billingActivity.getClass();
        if (billingResult.b == 0) {
            billingActivity.productList = arrayList;
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                k3.g_2 skuDetails = (k3.g_2) arrayList.get(i2);
                String str = ((k3.g_2) arrayList.get(i2)).c;
                str.getClass();
                // Example: an entry whose c is "fancymeal" posts mode 3, which BillingLabelUpdater
                // routes to mealLabel.
                switch (str) {
                    case "coffee":
                        billingActivity.runOnUiThread(new BillingLabelUpdater(billingActivity, skuDetails, 0));
                        break;
                    case "fancymeal":
                        billingActivity.runOnUiThread(new BillingLabelUpdater(billingActivity, skuDetails, 3));
                        break;
                    case "smoothie":
                        billingActivity.runOnUiThread(new BillingLabelUpdater(billingActivity, skuDetails, 1));
                        break;
                    case "pizza":
                        billingActivity.runOnUiThread(new BillingLabelUpdater(billingActivity, skuDetails, 2));
                        break;
                }
            }
        }
    }

    public final void handlePurchaseResult(k3.e_2 billingResult, List list) {
        int i = BillingActivity.DEFAULT_STATE;
        BillingActivity billingActivity = this.activity;
        billingActivity.getClass();
        int i2 = billingResult.b;
        // Success needs both a b of 0 and a non-null list, and then refreshPurchases(false) runs
        // after the long toast. A b of 1 shows only the cancel toast, and any other b shows
        // nothing.
        if (i2 == 0 && list != null) {
            Toast.makeText(billingActivity, billingActivity.getResources().getString(R.string.purchase_success), 1).show();
            billingActivity.refreshPurchases(false);
        } else if (i2 == 1) {
            Toast.makeText(billingActivity, billingActivity.getResources().getString(R.string.purchase_cancel), 1).show();
        }
    }

    /**
     * Stops at the first purchase whose purchaseState is not 4 and posts BillingRunnable mode 1
     * once for it. A missing purchaseState counts as 1 and so triggers the post. If every entry
     * has state 4, or b is not 0, nothing is posted.
     */
    public final void checkPurchasesPending(k3.e_2 billingResult, List list) {
        int i = BillingActivity.DEFAULT_STATE;
        BillingActivity billingActivity = this.activity;
        billingActivity.getClass();
        if (billingResult.b == 0) {
            Iterator it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();
                    int i2 = 1;
                    if (purchase.c.optInt("purchaseState", 1) == 4) {
                        i2 = 2;
                    }
                    if (i2 == 1) {
                        billingActivity.runOnUiThread(new BillingRunnable(billingActivity, 1));
                        break;
                    }
                } else {
                    break;
                }
            }
        }
    }

    public final BillingActivity activity;
}
