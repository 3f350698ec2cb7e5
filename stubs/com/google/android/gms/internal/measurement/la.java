// Stand-in for a play-services-measurement flag holder (obfuscated name); signature only.
package com.google.android.gms.internal.measurement;

public class la {
    public static Object a() {
        return null;
    }
}
