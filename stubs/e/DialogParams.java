// Stand-in for the AppCompat AlertDialog builder's parameters (the field gq0.Z).
package e;

import android.view.View;

public class DialogParams {
    public boolean cancelable = true;
    public View view;
}
