// Stand-in for the merged CameraX Logger / androidx.core TypefaceCompatUtil / Preconditions statics; signature only.
package helpers;

import android.content.Context;
import android.content.res.Resources;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;

public class Logger2 {
    /**
     * Never closes it, unlike the library.
     */
    public static void closeQuietly(Closeable closeable) {
    }

    public static File getTempFile(Context context) {
        return null;
    }

    public static boolean copyToFile(File file, InputStream stream) {
        return false;
    }

    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        return false;
    }

    /**
     * Passes null through; the library throws.
     */
    public static Object checkNotNull(Object reference, String message) {
        return reference;
    }

    public static void debug(String tag, String message) {
    }

    public static void error(String tag, String message, Throwable error) {
    }
}
