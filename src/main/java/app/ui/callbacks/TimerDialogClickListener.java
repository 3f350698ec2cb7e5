/*
 * Handles clicks in CubeTimer dialogs, with the action chosen by caseId and the dialog to close
 * passed in. Codes 0 and 1 only dismiss. Code 2 opens the system settings screen and code 3 opens
 * Help with Line=timer-finger, each before dismissing. Any other code shows the DNF toast and
 * dismisses. Each dismiss is skipped while the activity is finishing, since a finishing activity's
 * dialog is going away anyway.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.msydapps.mofang.R;

import cytanex.cubex.ui.CubeTimer;
import cytanex.cubex.ui.Help;

public final class TimerDialogClickListener implements View.OnClickListener {
    public final int caseId;
    public final CubeTimer owner;
    public final AlertDialog dialog;

    public TimerDialogClickListener(CubeTimer timer, AlertDialog alertDialog, int i) {
        caseId = i;
        owner = timer;
        dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                // Used by the scramble dialog's close button.
                CubeTimer timer = owner;
                Dialog dialog1 = dialog;
                if (!timer.isFinishing()) {
                    dialog1.dismiss();
                    return;
                }
                return;
            case 1:
                CubeTimer timer2 = owner;
                Dialog dialog2 = dialog;
                if (!timer2.isFinishing()) {
                    dialog2.dismiss();
                    return;
                }
                return;
            case 2:
                CubeTimer timer3 = owner;
                // The settings screen is started even if the activity is finishing; only the
                // dismiss is guarded.
                timer3.startActivity(new Intent("android.settings.SETTINGS"));
                Dialog dialog3 = dialog;
                if (!timer3.isFinishing()) {
                    dialog3.dismiss();
                    return;
                }
                return;
            case 3:
                CubeTimer timer4 = owner;
                // Help receives Line=timer-finger, a different entry from the timer screen's own
                // help button.
                timer4.startActivity(new Intent(timer4, Help.class).putExtra("Line", "timer-finger"));
                Dialog dialog4 = dialog;
                if (!timer4.isFinishing()) {
                    dialog4.dismiss();
                    return;
                }
                return;
            default:
                // Reached with code 4 from the timeout dialog. It only shows the DNF message;
                // nothing in the archive is changed here.
                CubeTimer it = owner;
                AlertDialog alertDialog = dialog;
                if (!it.isFinishing()) {
                    Toast.makeText(it, it.getResources().getString(R.string.marked_dnf), Toast.LENGTH_SHORT).show();
                    alertDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
