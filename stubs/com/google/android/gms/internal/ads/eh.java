// Stand-in for the Google Mobile Ads SDK, which can't be had here: it never shows an ad.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class eh {
    public static final Object J9 = "J9";

    public static void a(Context context) {
    }
}
