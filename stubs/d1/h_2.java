// Stand-in for AndroidX core's permission helpers (ContextCompat, ActivityCompat), built on the platform calls.
package d1;

import android.content.Context;
import android.os.Process;

public class h_2 {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
