// Stand-in for the Google Mobile Ads SDK, which can't be had here: it never shows an ad.
package com.google.android.gms.internal.ads;

import ads.AdLoadError;

public abstract class k61 {
    public k61(int kind) {
    }

    public abstract void b(AdLoadError error);

    public abstract void c(Object ad);
}
