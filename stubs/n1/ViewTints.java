// Stand-in for AndroidX ViewCompat.setBackgroundTintList (obfuscated n1), on the platform call.
package n1;

import android.content.res.ColorStateList;
import android.view.View;

public class ViewTints {
    public static void setBackgroundTint(View view, ColorStateList tint) {
        view.setBackgroundTintList(tint);
    }
}
