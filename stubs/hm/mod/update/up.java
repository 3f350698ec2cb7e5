// Stand-in for the update hook that the mod injects at start; it does nothing here.
package hm.mod.update;

import android.app.Activity;

public class up {
    public static void process(Activity activity) {
    }
}
