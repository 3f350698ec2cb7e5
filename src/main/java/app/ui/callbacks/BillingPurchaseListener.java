/*
 * Click handler that starts a purchase on the stored BillingActivity, choosing the product name
 * from the mode fixed at construction.
 */
package app.ui.callbacks;

import android.view.View;

import cytanex.cubex.ui.BillingActivity;

public final class BillingPurchaseListener implements View.OnClickListener {

    public final int mode;
    public final BillingActivity activity;

    public BillingPurchaseListener(BillingActivity caller, int caseClick) {
        this.mode = caseClick;
        this.activity = caller;
    }

    @Override
    public void onClick(View v) {
        int caseClick = this.mode;
        BillingActivity caller;

        // Modes 0, 1 and 2 buy coffee, smoothie and pizza. Every other value, negative ones
        // included, falls through to fancymeal.
        switch (caseClick) {
            case 0:
                caller = this.activity;
                caller.purchase("coffee");
                break;

            case 1:
                caller = this.activity;
                caller.purchase("smoothie");
                break;

            case 2:
                caller = this.activity;
                caller.purchase("pizza");
                break;

            default:
                caller = this.activity;
                caller.purchase("fancymeal");
                break;
        }
    }
}
