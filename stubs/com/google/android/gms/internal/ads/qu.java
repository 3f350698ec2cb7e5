// Stand-in for the Google Mobile Ads SDK, which can't be had here: it never shows an ad.
package com.google.android.gms.internal.ads;

public class qu {
    public static final qy0 b = new qy0();
}
