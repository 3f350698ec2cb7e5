/*
 * Click handler that dismisses a dialog shown by an about screen. It holds the activity, the
 * dialog and an integer kind, all fixed at construction.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.view.View;

import cytanex.cubex.ui.AboutActivity;

public final class AboutDismissListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; only 0 has a case of its own.
     */
    public final int kind;
    public final AlertDialog dialog;
    public final AboutActivity activity;

    public AboutDismissListener(AboutActivity activity, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View p1) {
        switch (kind) {
            case 0: {
                AlertDialog dialog = this.dialog;
                AboutActivity act = this.activity;
                // Dismissal is skipped once the activity is finishing. The 0 branch and every
                // other kind take this same path.
                if (!act.isFinishing()) {
                    dialog.dismiss();
                }
                break;
            }
            default: {
                AlertDialog dialog = this.dialog;
                AboutActivity act = this.activity;
                if (!act.isFinishing()) {
                    dialog.dismiss();
                }
                break;
            }

        }

    }

}
