/*
 * Dismisses an AlertDialog when clicked, for one of three owner screens chosen by kind. The dialog
 * is dismissed only while the owning activity is not finishing.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.view.View;

import app.cube.SolveDialogChromeClient;
import cytanex.cubex.ui.KociembaSolver;
import cytanex.cubex.ui.ManualInput;

public final class DialogClickListener2 implements View.OnClickListener {

    /**
     * Kind 0 casts the owner to KociembaSolver, kind 1 to ManualInput, and any other value to
     * SolveDialogChromeClient.
     */
    public final int kind;

    public final Object owner;

    public final AlertDialog dialog;

    public DialogClickListener2(Object owner, AlertDialog alertDialog, int kind) {
        this.kind = kind;

        this.owner = owner;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {

        int i9 = this.kind;
        AlertDialog alertDialog = this.dialog;
        Object obj = this.owner;

        switch (i9) {
            case 0:
                KociembaSolver solverActivity = (KociembaSolver) obj;
                boolean z3 = KociembaSolver.solverStopped;
                if (!solverActivity.isFinishing()) {
                    alertDialog.dismiss();
                }
                break;
            case 1:
                ManualInput manualInput = (ManualInput) obj;
                // The flag is cleared before the finishing check, so it resets even when the
                // dialog is left open.
                manualInput.asyncRunning = false;
                if (!manualInput.isFinishing()) {
                    alertDialog.dismiss();
                }
                break;
            default:
                SolveDialogChromeClient client = (SolveDialogChromeClient) obj;
                if (!client.cube.isFinishing()) {
                    alertDialog.dismiss();
                }
                break;
        }

    }
}
