// Stand-in for AndroidX core's permission helpers (ContextCompat, ActivityCompat), built on the platform calls.
package c1;

import android.app.Activity;

public class e_2 {
    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
