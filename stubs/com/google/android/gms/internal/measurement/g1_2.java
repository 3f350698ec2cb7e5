// Stand-in for play-services-measurement's deferred registration task (obfuscated name); signature only.
package com.google.android.gms.internal.measurement;

public class g1_2 {
    public g1_2(e1_2 client, c1_2 listener, int kind) {
    }
}
