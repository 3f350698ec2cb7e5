// Stand-in for play-services-measurement's SDK client (obfuscated name); signature only.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class e1_2 {
    public final List e = new ArrayList();
    public String a;
    public Service i;

    /**
     * Drops the task instead of running it.
     */
    public void f(g1_2 task) {
    }

    public interface Service {
        void registerOnMeasurementEventListener(c1_2 listener) throws RemoteException;
    }
}
