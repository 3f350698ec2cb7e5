// Stand-in for androidx.lifecycle LiveData (obfuscated name); signature only.
package androidx.lifecycle;

import capture.LifecycleObserver;

public class a0_2 {
    public void h(LifecycleObserver observer) {
    }

    public void e(LifecycleObserver observer) {
    }
}
