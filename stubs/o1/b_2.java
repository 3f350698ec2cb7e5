// Stand-in for ActivityCompat under its obfuscated name: i() asks whether to explain the camera
// permission first.
package o1;

import android.app.Activity;

public final class b_2 {
    public static boolean i(Activity activity) {
        return activity.shouldShowRequestPermissionRationale("android.permission.CAMERA");
    }
}
