// Stand-in for the AppCompat ActionBar (obfuscated name e.u0_2): y() = hide().
package e;

import android.app.Activity;
import android.app.ActionBar;

public class u0_2 {

    protected final Activity activity;

    public u0_2(Activity activity) {
        this.activity = activity;
    }

    public void y() {
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.hide();
        }
    }
}
