// Stand-in for Firebase's CustomThreadFactory settings; signature only.
package app.colorutil;

import android.os.StrictMode;

public class ThreadConfig {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
