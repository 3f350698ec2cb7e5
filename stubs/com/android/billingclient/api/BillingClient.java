// Stand-in for the Play Billing client; no store is reachable here. It lists the donation products
// with fixed prices, owns nothing, and a purchase flow ends cancelled unless a test sets
// purchaseResponse to 0 first.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import k3.e_2;
import k3.g_2;

public class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    public static int purchaseResponse = USER_CANCELED;
    public static final List<Purchase> owned = new ArrayList<>();

    public interface ProductsListener {
        void onProducts(e_2 result, ArrayList list);
    }

    public interface PurchasesListener {
        void onPurchases(e_2 result, List list);
    }

    public BillingClient(Context context) {
    }

    public void queryProductDetails(List<String> ids, ProductsListener listener) {
        ArrayList<g_2> list = new ArrayList<>();
        for (String id : ids) {
            list.add(new g_2(id, price(id)));
        }
        // Answers on the calling thread before returning, while Play Billing answers
        // asynchronously.
        listener.onProducts(new e_2(OK), list);
    }

    public void launchBillingFlow(Activity activity, g_2 product, PurchasesListener listener) {
        if (purchaseResponse != OK) {
            listener.onPurchases(new e_2(purchaseResponse), null);
            return;
        }
        try {
            Purchase purchase = new Purchase("{\"productId\":\"" + product.c + "\",\"purchaseState\":1}");
            // Kept in the static list, so any client's queryPurchases returns it until the process
            // ends.
            owned.add(purchase);
            List<Purchase> list = new ArrayList<>();
            list.add(purchase);
            listener.onPurchases(new e_2(OK), list);
        } catch (Exception e) {
            listener.onPurchases(new e_2(6), null);
        }
    }

    public void queryPurchases(PurchasesListener listener) {
        listener.onPurchases(new e_2(OK), new ArrayList<>(owned));
    }

    private static String price(String id) {
        switch (id) {
            case "coffee": return "$0.99";
            case "smoothie": return "$1.99";
            case "pizza": return "$4.99";
            default: return "$9.99";
        }
    }
}
