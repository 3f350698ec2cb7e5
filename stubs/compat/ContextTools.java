// Stand-in for AndroidX core's permission helpers (ContextCompat, ActivityCompat), built on the platform calls.
package compat;

import android.content.Context;
import android.os.Process;

import java.util.concurrent.Executor;

public class ContextTools {
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static Executor mainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
