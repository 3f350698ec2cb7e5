/*
 * Handles button taps in dialogs shown over the VCube screen, with the index fixed at construction
 * picking the branch. Index 1 stops the running timer and brings back the control buttons. Index 2
 * zeroes the timer counters and hands the rest of the reset to CubeActionRunnable on the UI
 * thread. Every other index only dismisses the dialog, and no branch dismisses it while VCube is
 * finishing.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.msydapps.mofang.R;

import app.ui.async.ViewAnimator;
import cytanex.cubex.ui.VCube;

import java.util.Timer;

public final class VCubeDialogClickListener implements View.OnClickListener {
    /**
     * Values 1 and 2 change the cube screen's state; any other value, including ones past 7, only
     * closes the dialog.
     */
    public final int caseIndex;
    public final VCube cube;
    public final AlertDialog dialog;

    public VCubeDialogClickListener(VCube vCube, AlertDialog alertDialog, int i) {
        this.caseIndex = i;
        this.cube = vCube;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        Dialog dialog = this.dialog;
        VCube vCube = this.cube;
        switch (i) {
            case 0:
                if (!vCube.isFinishing()) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                // Stop path: the icon switches to reset and the running flag is cleared before the
                // java.util.Timer is cancelled; a cancelled Timer accepts no new tasks, so timing
                // again needs a fresh Timer.
                ImageView imageView = vCube.stopResetButton;
                imageView.setImageResource(R.drawable.reset);
                vCube.timerRunning = false;
                Timer timer = vCube.elapsedTimer;
                timer.cancel();
                // The scramble, solve and reset buttons fade to full opacity over 200 ms and are
                // enabled again before the zoom animation starts.
                ViewAnimator.animateAlpha(vCube.scrambleButton, 1.0f, 200L);
                ViewAnimator.animateAlpha(vCube.solveButton, 1.0f, 200L);
                ViewAnimator.animateAlpha(vCube.resetButton, 1.0f, 200L);
                TextView textView = vCube.scrambleButton;
                textView.setEnabled(true);
                TextView textView2 = vCube.solveButton;
                textView2.setEnabled(true);
                TextView textView3 = vCube.resetButton;
                textView3.setEnabled(true);
                vCube.animateZoom();
                if (!vCube.isFinishing()) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 2:
                // Reset path: the stop button is disabled first so it cannot be tapped again
                // mid-reset, and all four counters are zeroed before CubeActionRunnable with index
                // 23 is queued on the UI thread.
                View stopView = vCube.stopResetButton;
                stopView.setEnabled(false);
                vCube.timerMinutes = 0;
                vCube.timerSeconds = 0;
                vCube.timerMillis = 0;
                vCube.timerTicks = 0;
                vCube.runOnUiThread(new CubeActionRunnable(vCube, 23));
                // The icon swap sits between two 150 ms fades, called with 0.1 and then 0.3, so
                // the disabled button ends dim.
                ViewAnimator.fadeTo(vCube.stopResetButton, 0.1f, 150L);
                ImageView imageView2 = vCube.stopResetButton;
                imageView2.setImageResource(R.drawable.stop);
                ViewAnimator.fadeTo(vCube.stopResetButton, 0.3f, 150L);
                // Here the dialog may be null, in which case nothing is dismissed.
                if (dialog != null && !vCube.isFinishing()) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 3:
                if (!vCube.isFinishing()) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 4:
                if (!vCube.isFinishing()) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 5:
                if (!vCube.isFinishing()) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 6:
                if (!vCube.isFinishing()) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 7:
                if (!vCube.isFinishing()) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                if (!vCube.isFinishing()) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
