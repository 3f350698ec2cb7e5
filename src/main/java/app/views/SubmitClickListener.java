/*
 * Sets a view's background tint list to the given ColorStateList; the class keeps no state.
 */
package app.views;

import android.content.res.ColorStateList;
import android.view.View;

public final class SubmitClickListener {
    public static void setBackgroundTint(View view, ColorStateList tint) {
        view.setBackgroundTintList(tint);
    }
}
