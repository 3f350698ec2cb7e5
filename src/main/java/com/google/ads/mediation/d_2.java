package com.google.ads.mediation;

/**
 * Interstitial content callback: both actions run once the ad has been dismissed or failed to
 * show.
 */
public final class d_2 {
    public final Runnable onDismiss;
    public final Runnable onFail;

    public d_2(Runnable onDismiss, Runnable onFail) {
        this.onDismiss = onDismiss;
        this.onFail = onFail;
    }

    public final void onAdDismissedFullScreenContent() {
        if (onDismiss != null) onDismiss.run();
        if (onFail != null) onFail.run();
    }

    public final void onAdFailedToShowFullScreenContent() {
        onAdDismissedFullScreenContent();
    }
}
