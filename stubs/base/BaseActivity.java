// Stand-in for the app's AppCompat base activity: every BaseActivity name of the app is this class.
package base;

import compat.ActionBarCompat;

public class BaseActivity extends e.n_2 {

    public ActionBarCompat getActionBarCompat() {
        return getSupportActionBar();
    }

    public ActionBarCompat getTitleBar() {
        return getSupportActionBar();
    }

    public ActionBarCompat getCompatActionBar() {
        return getSupportActionBar();
    }

    public ActionBarCompat obtainActionBar() {
        return getSupportActionBar();
    }
}
