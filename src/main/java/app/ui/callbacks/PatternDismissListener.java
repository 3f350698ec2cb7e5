/*
 * Click handler that closes a dialog tied to the predefined-patterns screen.
 * PatternLongClickListener builds one with kind 1 for the close button of its preview dialog.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.view.View;

import cytanex.cubex.ui.PreDefinedPatterns;

public final class PatternDismissListener implements View.OnClickListener {

    public final int kind;
    public final AlertDialog dialog;
    public final PreDefinedPatterns patterns;

    public PatternDismissListener(PreDefinedPatterns patterns, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.patterns = patterns;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View p1) {
        // The kind value does not change behaviour: the 0 branch and the default branch both
        // dismiss the dialog. Both do so only while the patterns activity is not finishing, so a
        // click during teardown leaves the dialog as it is.
        switch (kind) {
            case 0: {
                AlertDialog dialog = this.dialog;
                PreDefinedPatterns act = this.patterns;
                final int D = PreDefinedPatterns.DEFAULT_ZERO;
                if (!act.isFinishing()) {
                    dialog.dismiss();
                }
                break;
            }
            default: {
                AlertDialog dialog = this.dialog;
                PreDefinedPatterns act = this.patterns;
                final int D = PreDefinedPatterns.DEFAULT_ZERO;
                if (!act.isFinishing()) {
                    dialog.dismiss();
                }
                break;
            }

        }

    }

}
