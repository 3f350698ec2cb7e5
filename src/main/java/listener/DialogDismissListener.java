/*
 * Dismisses the dialog it holds when clicked, but skips that once the owner is an Activity that is
 * finishing. The two-argument constructor sets kind to 0.
 */
package listener;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** A dialog button that closes its dialog, unless the owning activity is finishing. */
public final class DialogDismissListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object dialog;

    public DialogDismissListener(Object owner, Object dialog) {
        this(owner, 0, dialog);
    }

    public DialogDismissListener(Object owner, int kind, Object dialog) {
        this.owner = owner;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // An owner that isn't an Activity never blocks the dismissal.
        if (owner instanceof Activity && ((Activity) owner).isFinishing()) {
            return;
        }
        ((Dialog) dialog).dismiss();
    }
}
