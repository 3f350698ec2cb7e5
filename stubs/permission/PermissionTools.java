// Stand-in for AndroidX core's permission helpers (ContextCompat, ActivityCompat), built on the platform calls.
package permission;

import android.app.Activity;

public class PermissionTools {
    public static boolean shouldShowRationale(Activity activity) {
        return activity.shouldShowRequestPermissionRationale("android.permission.CAMERA");
    }

    public static void request(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, 123);
    }
}
