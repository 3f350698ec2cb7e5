/*
 * Handles the outcome of an interstitial load for an AdManager. On failure it clears the manager's
 * stored ad. On success it stores the ad and, when a callback was given, attaches that callback as
 * the ad's content callback. The only constructor sets shouldShow to false, so a loaded ad is
 * never shown from here.
 */
package app.cube;

import android.os.RemoteException;

import ads.AdLoadError;

import client.ContentCallbackAdapter;
import client.RemoteAdManager;

import com.google.ads.mediation.d_2;

import com.google.android.gms.internal.ads.k61;
import com.google.android.gms.internal.ads.rm;
import com.google.android.gms.internal.ads.uu;

import interstitial.FullScreenAd;

public final class InterstitialLoadCallback extends k61 {
    public final AdManager adManager;
    public final boolean shouldShow;
    public final d_2 callback;

    public InterstitialLoadCallback(final AdManager adManager, final d_2 callback) {
        super(1);
        this.adManager = adManager;
        this.callback = callback;
        this.shouldShow = false;
    }

    @Override // k61
    public final void b(final AdLoadError loadAdError) {
        // Clearing the field makes AdManager.showInterstitial return false instead of showing an
        // earlier ad.
        this.adManager.interstitialAd = null;
    }

    @Override // k61
    public final void c(final Object o) {
        final FullScreenAd interstitialAd = (FullScreenAd) o;
        final AdManager adManager = this.adManager;
        adManager.interstitialAd = interstitialAd;
        final d_2 callback = this.callback;
        if (callback != null) {
            final rm linkedAd = (rm) interstitialAd;
            try {
                final RemoteAdManager listener = linkedAd.c;
                // When the listener read from the ad is null, the callback is simply not attached.
                if (listener != null) {
                    listener.setContentCallback(new ContentCallbackAdapter(callback));
                }
            } catch (final RemoteException e) {
                // A remote failure is only logged, and the ad stays stored in the manager.
                uu.i("#007 Could not call remote method.", e);
            }
        }
        if (this.shouldShow) {
            adManager.interstitialAd.show(adManager.activity);
        }
    }
}
