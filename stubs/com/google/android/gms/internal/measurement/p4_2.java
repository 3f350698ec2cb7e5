// Stand-in for androidx.core ColorStops / CameraX LiveDataObservable (one obfuscated name); signature only.
package com.google.android.gms.internal.measurement;

import java.util.List;

public class p4_2 {
    public Object Y;
    public Object Z;

    public p4_2(List colors, List offsets) {
    }

    public p4_2(int start, int center, int end) {
    }

    public p4_2(int start, int end) {
    }
}
