/*
 * Runnable for the UI thread that writes one item's a().a text into one of four BillingActivity
 * labels. The label is chosen by mode: 0 coffee, 1 smoothie, 2 pizza, and any other value the meal
 * label.
 */
package app.ui.callbacks;

import cytanex.cubex.ui.BillingActivity;

public final class BillingLabelUpdater implements Runnable {
    public BillingLabelUpdater(BillingActivity billingActivity, k3.g_2 skuDetails, int i) {
        this.mode = i;
        this.activity = billingActivity;
        this.item = skuDetails;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        k3.g_2 skuDetails = this.item;
        BillingActivity billingActivity = this.activity;
        // Any mode outside 0 to 2 falls to the default, so the mode 3 sent for "fancymeal" lands
        // on mealLabel.
        switch (i) {
            case 0:
                billingActivity.coffeeLabel.setText(skuDetails.a().a);
                return;
            case 1:
                billingActivity.smoothieLabel.setText(skuDetails.a().a);
                return;
            case 2:
                billingActivity.pizzaLabel.setText(skuDetails.a().a);
                return;
            default:
                billingActivity.mealLabel.setText(skuDetails.a().a);
                return;
        }
    }

    public final int mode;
    public final BillingActivity activity;
    public final k3.g_2 item;
}
