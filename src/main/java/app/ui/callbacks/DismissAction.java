/*
 * Clears state on a screen object when one of its dialogs is dismissed, with the integer mode
 * choosing which screen type target is and which fields get reset. Most modes only clear flags
 * that mark a dialog as showing or in progress. Two modes act on UI state: mode 6 may restart
 * autoplay, and mode 7 may re-enable an options button.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.cube.SolveDialogChromeClient;
import actions.PatternSolveAction;
import app.ui.async.BackgroundAction;
import app.ui.async.ViewAnimator;
import cytanex.cubex.ui.CameraInput;
import cytanex.cubex.ui.CubeTimer;
import cytanex.cubex.ui.Help;
import cytanex.cubex.ui.PaletteSettings;
import cytanex.cubex.ui.PatternSolver;
import cytanex.cubex.ui.PreDefinedPatterns;
import cytanex.cubex.ui.SolveUI;
import cytanex.cubex.ui.VCube;

public final class DismissAction implements DialogInterface.OnDismissListener {
    /**
     * The mode must match the runtime type of target. A mismatched pair fails with a
     * ClassCastException inside onDismiss.
     */
    public final int mode;
    public final Object target;

    public DismissAction(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int mode = this.mode;
        Object target = this.target;
        switch(mode) {
            case 0: {
                CameraInput self = (CameraInput) target;
                self.invalidAlertShown = false;
                return;
            }
            case 1:
                ((CubeTimer) target).inSolve = false;
                return;
            case 2: {
                Help self = (Help) target;
                self.helpTextFlag1 = 0;
                self.helpTextFlag2 = 0;
                return;
            }
            case 3: {
                PaletteSettings self = (PaletteSettings) target;
                self.editDialogShowing = false;
                self.isLoaded = false;
                return;
            }
            case 4: {
                // Here target is the pattern-solve action, and the flag is cleared on the
                // PatternSolver that owns it.
                PatternSolver self = (PatternSolver) ((PatternSolveAction) target).owner;
                self.PendingRestore = false;
                return;
            }
            case 5:
                ((PreDefinedPatterns) target).isShowingSetBack = false;
                return;
            case 6: {
                SolveUI self = (SolveUI) target;
                // Autoplay resumes only if it was flagged before the dialog closed.
                // BackgroundAction 4 starts on its own thread right away, and SolveUiAction mode 8
                // is posted to the main thread 750 ms later, so it runs after the background work
                // has begun.
                if (self.resumeAutoplayTutor) {
                    new Thread(new BackgroundAction(4)).start();
                    Handler h = new Handler(Looper.getMainLooper());
                    h.postDelayed(new SolveUiAction(self, 8), 750L);
                }
                return;
            }
            case 7: {
                VCube self = (VCube) target;
                View v = self.optionsButton;
                Boolean enabled = v != null ? v.isEnabled() : null;
                // When the options button is disabled, it is enabled again and faded back to full
                // opacity over 200 ms. When it is already enabled, nothing changes.
                if (!enabled) {
                    View btn = self.optionsButton;
                    btn.setEnabled(true);
                    ViewAnimator.animateAlpha(self.optionsButton, 1.0f, 200L);
                    return;
                }
                return;
            }
            // Every mode outside 0–7 is treated as a chrome-client target and resets the cube's
            // dialogState to 0.
            default:
                ((SolveDialogChromeClient) target).cube.dialogState = 0;
                return;
        }
    }
}
