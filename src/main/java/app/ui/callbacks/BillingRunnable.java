/*
 * Deferred action for the billing screen, run later through Runnable.run. Kind 0 leaves the screen
 * as a back press would, and any other kind calls refresh with true.
 */
package app.ui.callbacks;

import cytanex.cubex.ui.BillingActivity;

public final class BillingRunnable implements Runnable {

    /**
     * Chosen at construction; every value other than 0 falls to the refresh branch.
     */
    public final int kind;
    public final BillingActivity activity;

    public BillingRunnable(BillingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                BillingActivity activity = this.activity;
                final int D = BillingActivity.initialValue;
                activity.onBackPressed();
                break;
            }
            default: {
                BillingActivity activity = this.activity;
                final int D = BillingActivity.initialValue;
                activity.refresh(true);
                break;
            }

        }

    }

}
