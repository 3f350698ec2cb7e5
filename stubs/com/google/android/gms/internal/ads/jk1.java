// Stand-in for a Play services ads logging tag holder (obfuscated name); signature only.
package com.google.android.gms.internal.ads;

public class jk1 {
    public jk1(String tag, int kind) {
    }
}
