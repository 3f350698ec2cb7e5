// Stand-in for an R8 outline of LocaleList.get(0).
package localeutil;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleHelper {
    public static Locale first(LocaleList locales) {
        return locales.get(0);
    }
}
