package app.ui.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.base.SolveController;

import cytanex.cubex.ui.SolveUI;

public final class SolveUiAction2 implements Runnable {
    public final int caseId;
    public final SolveUI owner;
    public final SolveController popup;

    public SolveUiAction2(SolveUI ui, SolveController controller, int i) {
        caseId = i;
        owner = ui;
        popup = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (caseId) {
            case 0:
                SolveUI it = owner;
                SolveController controller = popup;
                try {
                    // If neither link resolves, the second exception is swallowed and the popup is
                    // still closed.
                    it.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.puzzleapp")));
                } catch (ActivityNotFoundException unused) {
                    try {
                        it.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.puzzlesolver")));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                if (!it.isFinishing()) {
                    controller.close();
                    return;
                }
                return;
            default:
                SolveUI it2 = owner;
                SolveController controller2 = popup;
                if (!it2.isFinishing()) {
                    controller2.close();
                }
                // Back navigation runs even when the activity is finishing; only close() is
                // guarded.
                it2.onBackPressed();
                return;
        }
    }
}
