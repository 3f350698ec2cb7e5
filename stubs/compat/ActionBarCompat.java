// Stand-in for the AppCompat ActionBar under its app-side name; the same object as e.u0_2.
package compat;

import android.app.Activity;
import android.app.ActionBar;

public class ActionBarCompat extends e.u0_2 {

    public ActionBarCompat(Activity activity) {
        super(activity);
    }

    public void hide() {
        y();
    }

    public void enableHomeButton() {
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void hideTitle() {
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(false);
        }
    }
}
