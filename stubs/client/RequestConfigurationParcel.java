// Stand-in for the Google Mobile Ads SDK, which can't be had here: it never shows an ad.
package client;

import ads.AdRequestSettings;

public class RequestConfigurationParcel {
    public RequestConfigurationParcel(AdRequestSettings settings) {
    }
}
