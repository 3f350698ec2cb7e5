// Stand-in for the Google Mobile Ads SDK, which can't be had here: it never shows an ad.
package ads;

import android.content.Context;

public class BannerView extends BaseBannerView {
    public BannerView(Context context) {
        super(context);
    }
}
