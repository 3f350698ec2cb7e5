/*
 * Sets up and shows ads for one Activity. initialize uses the shared DialogClickAction in one of
 * three ways: it queues a PendingTask while another initialization runs, finishes at once if
 * initialization already completed, or starts initialization itself. addBannerAd and
 * loadInterstitial only log until the initialized flag is true. loadInterstitial passes an
 * InterstitialLoadCallback that stores the loaded ad in interstitialAd, and showInterstitial shows
 * that ad.
 */
package app.cube;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.LinearLayout;

import ads.AdLoadRequest;
import ads.AdRequestBuilder;
import ads.AdRequestSettings;
import ads.BannerSize;
import ads.BannerView;
import ads.BaseBannerView;

import client.ClientRegistry;
import client.DialogClickAction;
import client.RemoteSettingManager;
import client.RequestConfigurationParcel;
import client.ResultPresenter;
import client.SaveRunnable;

import com.google.ads.mediation.d_2;

import com.google.android.gms.internal.ads.eh;
import com.google.android.gms.internal.ads.gi;
import com.google.android.gms.internal.ads.ou;
import com.google.android.gms.internal.ads.qu;
import com.google.android.gms.internal.ads.qy0;
import com.google.android.gms.internal.ads.uu;
import com.google.android.gms.internal.ads.yn;

import interstitial.FullScreenAd;

import java.util.ArrayList;

public final class AdManager {
    public final Activity activity;
    public FullScreenAd interstitialAd;
    /**
     * Gates banner and interstitial loading; within this class it becomes true only on the
     * already-initialized path of initialize.
     */
    public boolean initialized = false;

    public AdManager(final Activity activity) {
        this.activity = activity;
    }

    public final void initialize(final Runnable callback) {
        final Context context = this.activity;
        final PendingTask task = new PendingTask(this, callback);
        final DialogClickAction action = DialogClickAction.getInstance();
        // Queue the task while initialization runs, or finish at once when it is already done.
        synchronized (action.lock) {
            if (action.initializing) {
                ((ArrayList) action.pendingTasks).add(task);
                return;
            } else if (action.initialized) {
                action.getInitializationStatus();
                this.initialized = true;
                callback.run();
                return;
            } else {
                // Setting initializing while action.lock is still held makes any concurrent caller
                // see the flag and queue its task instead of starting a second initialization.
                action.initializing = true;
                ((ArrayList) action.pendingTasks).add(task);
            }
        }
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        // Setup runs under a lock separate from action.lock, so callers that only need to queue a
        // task are not blocked while it runs.
        synchronized (action.settingManagerLock) {
            try {
                action.ensureSettingManager(context);
                ((RemoteSettingManager) action.settingManager).addInitializationListener(new ResultPresenter(action));
                ((RemoteSettingManager) action.settingManager).setAdapterCreator(new yn());
                // The request configuration is pushed only when at least one tag differs from -1;
                // when both are -1 nothing is sent.
                if (((AdRequestSettings) action.requestConfiguration).childDirectedTag != -1 || ((AdRequestSettings) action.requestConfiguration).underAgeTag != -1) {
                    final AdRequestSettings requestConfiguration = (AdRequestSettings) action.requestConfiguration;
                    try {
                        ((RemoteSettingManager) action.settingManager).setRequestConfiguration(new RequestConfigurationParcel(requestConfiguration));
                    } catch (final RemoteException e) {
                        // This failure is only logged, and setup continues.
                        uu.e("Unable to set request configuration parcel.", e);
                    }
                }
            } catch (final RemoteException e) {
                // A remote failure in any earlier setup step is logged, and setup still goes on to
                // choose a thread below.
                uu.h("MobileAdsSettingManager initialization failed", e);
            }
            eh.a(context);
            // If the first flag and the registry flag are both true, initialization runs on one
            // executor with mode 0. If the second flag and the registry flag are both true, it
            // runs on another executor with mode 1. Otherwise it runs synchronously on this
            // thread.
            if ((Boolean) gi.a.j() && (Boolean) ClientRegistry.instance.flags.a(eh.J9)) {
                uu.b("Initializing on bg thread");
                ou.a.execute(new SaveRunnable(action, context, 0));
            } else if ((Boolean) gi.b.j() && (Boolean) ClientRegistry.instance.flags.a(eh.J9)) {
                ou.b.execute(new SaveRunnable(action, context, 1));
            } else {
                uu.b("Initializing on calling thread");
                action.initialize(context);
            }
        }
    }

    public final void addBannerAd(final LinearLayout layout) {
        if (!this.initialized) {
            Log.e("AdManager", "AdManager is not initialized");
            return;
        }
        final Activity activity = this.activity;
        final Context context = activity;
        final BaseBannerView ad = new BannerView(context);
        final Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        final DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        final float density = outMetrics.density;
        final float width = layout.getWidth();
        // Width is in dp: the layout's width, or the full screen width when the layout reports 0
        // because it is not yet laid out. For example, 1080 px at density 3.0 gives 360.
        final int adWidth = (int) ((width == 0.0f ? outMetrics.widthPixels : width) / density);
        final BannerSize standardSize = BannerSize.STANDARD;
        final qy0 clientUtil = qu.b;
        // Falls back to the given context when there is no application context.
        final Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context)
                .getResources();
        DisplayMetrics displayMetrics;
        final int screenHeight;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            // Height is in dp, for example 2400 px at density 3.0 gives 800; -1 marks missing
            // resources, metrics or configuration.
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeight = -1;
        }
        final BannerSize adSize;
        if (screenHeight == -1) {
            adSize = BannerSize.INVALID_SIZE;
        } else {
            // The height follows the width and is capped at 15% of the screen height.
            final int maxHeight = Math.min(90, Math.round(screenHeight * 0.15f));
            final int height;
            // Example: adWidth 360 and screenHeight 800 give maxHeight min(90, 120) = 90. 360
            // reaches the last branch, so height = round(360/320*50) = 56, and the size is 360 x
            // max(min(56, 90), 50) = 360 x 56.
            if (adWidth > 655) {
                height = Math.round((adWidth / 728.0f) * 90.0f);
            } else if (adWidth > 632) {
                height = 81;
            } else if (adWidth > 526) {
                height = Math.round((adWidth / 468.0f) * 60.0f);
            } else if (adWidth > 432) {
                height = 68;
            } else {
                height = Math.round((adWidth / 320.0f) * 50.0f);
            }
            // The max is applied after the min, so the height never drops below 50 dp, even when
            // maxHeight is smaller; for example, screenHeight 300 gives maxHeight 45 but a height
            // of 50.
            adSize = new BannerSize(adWidth, Math.max(Math.min(height, maxHeight), 50));
        }
        adSize.adaptive = true;
        ad.setAdSize(adSize);
        ad.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        layout.addView(ad);
        final AdRequestBuilder builder = new AdRequestBuilder();
        ad.loadAd(new AdLoadRequest(builder));
    }

    public final void loadInterstitial(final d_2 callback) {
        if (!this.initialized) {
            Log.e("AdManager", "AdManager is not initialized");
            return;
        }
        final AdRequestBuilder builder = new AdRequestBuilder();
        final AdLoadRequest adRequest = new AdLoadRequest(builder);
        final InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(this, callback);
        // Loading is asynchronous. InterstitialLoadCallback stores the ad in interstitialAd on
        // success and clears the field on failure.
        FullScreenAd.load(this.activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, loadCallback);
    }

    public final boolean showInterstitial() {
        // Returns false until a load succeeds, or after a failed load has cleared the field.
        final FullScreenAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(this.activity);
            return true;
        }
        return false;
    }
}
