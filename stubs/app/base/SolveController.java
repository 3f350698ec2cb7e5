// Stand-in for the AppCompat AlertDialog that gq0.i() creates; close() and finishTutorial() dismiss it.
package app.base;

import android.app.Dialog;
import android.content.Context;

public class SolveController extends Dialog {

    public SolveController(Context context) {
        super(context);
    }

    public void close() {
        dismiss();
    }

    public void finishTutorial() {
        dismiss();
    }
}
