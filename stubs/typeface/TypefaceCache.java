// Stand-in for androidx.core TypefaceCompat (its impl and cache); signature only.
package typeface;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import app.misc.Dispatcher;

public class TypefaceCache {
    public static Dispatcher impl = new Dispatcher(11);
    public static LruCache<String, Typeface> cache = new LruCache<>(16);

    /**
     * Key omits the package name TypefaceCompat includes.
     */
    public static String cacheKey(Resources resources, int id, String path, int cookie, int style) {
        return id + "-" + path + "-" + cookie + "-" + style;
    }
}
