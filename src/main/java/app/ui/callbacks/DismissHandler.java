/*
 * Handles dialog dismissal for three screens, choosing the work by mode and reading both target
 * and owner by casting. Mode 0 may restart a camera scan step. Mode 1 saves the animation speed
 * picked on a seek bar. Every other mode restores the virtual cube's button states after its
 * dialog closes.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import app.cube.CubeWebClient;
import app.cube.Defaults;
import app.colorutil.ColorUtils;
import app.ui.async.ViewAnimator;
import storage.SettingsStore;
import settings.AppSettings;
import cytanex.cubex.ui.CameraInput;
import cytanex.cubex.ui.KociembaSolver;
import cytanex.cubex.ui.SettingsActivity;
import cytanex.cubex.ui.VCube;
import kotlin.jvm.internal.Ref;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int mode;
    public final Object target;
    /**
     * The role of owner depends on mode: a CameraInput, a SeekBar, or a VCube.
     */
    public final KeyEvent.Callback owner;

    public DismissHandler(Object target, KeyEvent.Callback owner, int mode) {
        this.mode = mode;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int mode = this.mode;
        KeyEvent.Callback owner = this.owner;
        Object target = this.target;
        switch(mode) {
            case 0: {
                // In mode 0, target is a shared boolean holder, set elsewhere, that must be true
                // for the scan to continue.
                Ref.BooleanRef ok = (Ref.BooleanRef) target;
                CameraInput self = (CameraInput) owner;
                // The delayed camera action is posted only when ColorUtils is not busy, ok.element is
                // set, and the scan is neither finished nor leaving.
                if (!ColorUtils.flagC && ok.element && !self.scanFinished && !self.leaving) {
                    Defaults.execute(new CameraInputTask(self, 28));
                    return;
                }
                return;
            }
            case 1: {
                SettingsActivity act = (SettingsActivity) target;
                ProgressBar bar = (SeekBar) owner;
                // The stored speed is offset by 250, so a seek bar at 400 gives 650. This matches
                // the "ms" label that ProgressLabelListener shows.
                AppSettings.animationSpeed = bar.getProgress() + 250;
                try {
                    SettingsStore.save(act);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                View v = (ImageView) target;
                VCube self = (VCube) owner;
                // The value 8 is View.GONE. Only when that image is gone does dismissal stop the
                // solver, dim the start button if no animation is running, and ask the cube
                // controller to delay by the current cube speed.
                if (v.getVisibility() == 8) {
                    KociembaSolver.solverStopped = true;
                    if (!self.isAnimating) {
                        ViewAnimator.animateAlpha(self.startTimerButton, 0.3f, 200L);
                    }
                    CubeWebClient controller = self.cubeController;
                    if (controller != null) {
                        controller.delayThen(AppSettings.vCubeSpeed);
                    }
                }
                // These two lines run in every case. The start button is enabled only while
                // animating, and the options button only while paused.
                View startBtn = self.startTimerButton;
                startBtn.setEnabled(self.isAnimating);
                View optionsBtn = self.optionsButton;
                optionsBtn.setEnabled(self.isPaused);
                return;
            }
        }
    }
}
