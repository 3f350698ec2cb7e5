// Stand-in for androidx.core ColorStateListInflaterCompat; signature only.
package colors;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

public class ColorStateListLoader {
    /**
     * Ignores the XML and gives transparent, whereas androidx inflates it.
     */
    public static ColorStateList createFromXml(Resources resources, XmlPullParser parser, AttributeSet set, Resources.Theme theme) {
        return ColorStateList.valueOf(0);
    }
}
