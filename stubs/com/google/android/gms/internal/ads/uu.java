// Stand-in for the Google Mobile Ads SDK, which can't be had here: it never shows an ad.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class uu {
    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void e(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void h(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void i(String message, Throwable t) {
        Log.i("Ads", message, t);
    }
}
