// Stand-in for CameraX's main-thread executor and HandlerCompat.createAsync; signature only.
package util;

import android.os.Handler;
import android.os.Looper;

public class MainExecutor {
    public static MainExecutor mainExecutor() {
        return new MainExecutor();
    }

    public static Handler createHandler(Looper looper) {
        return new Handler(looper);
    }

    public void execute(Runnable runnable) {
    }
}
