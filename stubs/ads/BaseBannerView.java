// Stand-in for the Google Mobile Ads SDK, which can't be had here: it never shows an ad.
package ads;

import android.content.Context;
import android.view.View;

public class BaseBannerView extends View {
    public BannerSize adSize;
    public String adUnitId;

    public BaseBannerView(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdLoadRequest request) {
    }
}
