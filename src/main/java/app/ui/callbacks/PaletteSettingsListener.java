/*
 * Routes a click on a PaletteSettings screen to one of its actions, chosen by the caseId given at
 * construction. Id 0 opens the edit dialog for the clicked view, ids 1 and 2 both select a palette
 * from that view, and any other id checks the camera permission.
 */
package app.ui.callbacks;

import android.view.View;

import cytanex.cubex.ui.PaletteSettings;

import kotlin.jvm.internal.Intrinsics;

public final class PaletteSettingsListener implements View.OnClickListener {
    public final int caseId;
    public final PaletteSettings paletteSettings;

    public PaletteSettingsListener(PaletteSettings paletteSettings, int i5) {
        this.caseId = i5;
        this.paletteSettings = paletteSettings;
    }

    @Override
    public final void onClick(View view) {
        int i5 = this.caseId;
        PaletteSettings paletteSettings = this.paletteSettings;
        switch (i5) {
            case 0:
                Intrinsics.checkParameterIsNotNull(paletteSettings, "this$0");
                Intrinsics.checkParameterIsNotNull(view, "sender");
                paletteSettings.showEditPaletteDialog(view);
                return;
            case 1:
                Intrinsics.checkParameterIsNotNull(paletteSettings, "this$0");
                Intrinsics.checkParameterIsNotNull(view, "sender");
                paletteSettings.selectPalette(view);
                return;
            case 2:
                Intrinsics.checkParameterIsNotNull(paletteSettings, "this$0");
                Intrinsics.checkParameterIsNotNull(view, "sender");
                paletteSettings.selectPalette(view);
                return;
            // On this path the clicked view is ignored and is not null-checked, unlike in cases 0
            // to 2.
            default:
                Intrinsics.checkParameterIsNotNull(paletteSettings, "this$0");
                paletteSettings.checkCameraPermission();
                return;
        }
    }
}
