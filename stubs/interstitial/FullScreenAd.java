// Stand-in for the Google Mobile Ads SDK, which can't be had here: it never shows an ad.
// No ad ever loads: load reports a failure to the callback.
package interstitial;

import android.app.Activity;

import ads.AdLoadError;
import ads.AdLoadRequest;
import app.cube.InterstitialLoadCallback;

public class FullScreenAd {
    public static void load(Activity activity, String unitId, AdLoadRequest request, InterstitialLoadCallback callback) {
        callback.b(new AdLoadError());
    }

    public void show(Activity activity) {
    }
}
