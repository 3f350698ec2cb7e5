// Stand-in for play-services-measurement's event listener wrapper (obfuscated name); signature only.
package com.google.android.gms.internal.measurement;

import events.AnalyticsEventListener;

public class c1_2 {
    public c1_2(AnalyticsEventListener listener) {
    }
}
