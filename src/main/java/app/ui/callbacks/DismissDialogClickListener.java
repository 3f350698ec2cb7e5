/*
 * Dismisses the dialog it was built with when the view is clicked, unless the owning
 * PaletteSettings activity is already finishing; the kind value picks a branch, but both branches
 * run the same check and dismiss.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import cytanex.cubex.ui.PaletteSettings;

public final class DismissDialogClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch: 0 takes the first case, and any other value takes the default
     * case, which does the same thing.
     */
    public final int kind;
    public final PaletteSettings owner;
    public final AlertDialog dialog;

    public DismissDialogClickListener(PaletteSettings settings, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.owner = settings;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // PaletteSettings can be assigned to Activity, so isFinishing here is the Activity
                // method.
                Activity activity = this.owner;
                if (!activity.isFinishing()) {
                    this.dialog.dismiss();
                    return;
                }
                return;
            default:
                if (!this.owner.isFinishing()) {
                    this.dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
