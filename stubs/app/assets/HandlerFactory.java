// Stand-in for androidx.core HandlerCompat.createAsync; signature only.
package app.assets;

import android.os.Handler;
import android.os.Looper;

public class HandlerFactory {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
