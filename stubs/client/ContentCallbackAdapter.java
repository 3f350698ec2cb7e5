// Stand-in for the Google Mobile Ads SDK, which can't be had here: it never shows an ad.
package client;

import com.google.ads.mediation.d_2;

public class ContentCallbackAdapter {
    public final d_2 callback;

    public ContentCallbackAdapter(d_2 callback) {
        this.callback = callback;
    }
}
