// Stand-in for AndroidX core's ContextCompat under the app's name, built on the platform calls.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

import java.util.concurrent.Executor;

public class ContextExecutors {
    public static final Object lock = new Object();

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static Executor getMainExecutor(Context context) {
        // Needs API 28, where ContextCompat falls back to a main-thread Handler.
        return context.getMainExecutor();
    }

    public static Executor mainThread(Context context) {
        return getMainExecutor(context);
    }

    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
