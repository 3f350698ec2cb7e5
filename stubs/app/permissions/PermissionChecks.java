// Stand-in for AndroidX core's permission helpers (ContextCompat, ActivityCompat), built on the platform calls.
package app.permissions;

import android.content.Context;
import android.os.Process;

public class PermissionChecks {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
