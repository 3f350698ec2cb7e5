// Stand-in for the Google Mobile Ads SDK, which can't be had here: it never shows an ad.
package com.google.android.gms.internal.ads;

public class gi {
    public static final gi a = new gi();
    public static final gi b = new gi();

    public Object j() {
        return Boolean.FALSE;
    }
}
