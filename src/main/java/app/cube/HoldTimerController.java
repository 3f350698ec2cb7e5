/*
 * Drives a two-pad hold-to-start timer as a small state machine over the state field. The
 * constructor attaches a HoldTouchListener to each pad and gives it StateRunnable actions, so
 * every press, release and multi-finger cancel ends up in StateRunnable. From 4, the initial and
 * reset value, holding both pads gives 1 and arms a one-second Timer whose StateTimerTask calls
 * startTimer to move 1 to 2. Releasing a pad in 2 gives 3, and a press that leaves both pads down
 * in 3 resets and calls saveSolve on the host.
 */
package app.cube;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.msydapps.mofang.R;

import app.misc.Dispatcher;
import app.ui.callbacks.CubeTimerAction;
import app.ui.callbacks.DismissAction;
import app.ui.callbacks.TimerDialogClickListener;

import cytanex.cubex.ui.CubeTimer;

import java.util.Timer;

public final class HoldTimerController {
    public final Dispatcher host;
    /**
     * Holds the armed one-second task; reset and the warning cancel and null it, and startTimer
     * also ignores a late firing unless state is still 1.
     */
    public Timer timer;
    public boolean leftDown = false;
    public boolean rightDown = false;
    public int state = 4;
    public int nextState = 1;

    /**
     * Action indexes: left release 0, left press 1, right release 2, right press 3, and left and
     * right multi-finger cancel 4 and 5.
     */
    public HoldTimerController(Context context, ImageView leftPad, ImageView rightPad, Dispatcher host) {
        this.host = host;
        HoldTouchListener leftListener = new HoldTouchListener(context, leftPad);
        HoldTouchListener rightListener = new HoldTouchListener(context, rightPad);
        leftListener.onReleaseAction = new StateRunnable(this, 0);
        leftListener.onPressAction = new StateRunnable(this, 1);
        rightListener.onReleaseAction = new StateRunnable(this, 2);
        rightListener.onPressAction = new StateRunnable(this, 3);
        leftListener.onCancelAction = new StateRunnable(this, 4);
        rightListener.onCancelAction = new StateRunnable(this, 5);
        leftPad.setOnTouchListener(leftListener);
        rightPad.setOnTouchListener(rightListener);
    }

    /**
     * Hides and zeroes the progress bar and restores both pads' tint and background. It resets the
     * host's controller as reset does, also clearing both down flags, then builds the warning
     * dialog unless inSolve is already true.
     */
    public static void showThreeFingerWarning(HoldTimerController controller) {
        Dispatcher machine = controller.host;
        CubeTimer hostContext = (CubeTimer) machine.payload;
        hostContext.progressBar.setVisibility(View.INVISIBLE);
        hostContext.progressBar.setProgress(0);
        ImageView leftPad = hostContext.leftPad;
        String colorHex = "#a9a9a9";
        leftPad.setColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.SRC_ATOP);
        hostContext.rightPad.setColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.SRC_ATOP);
        hostContext.leftPad.setBackgroundResource(R.drawable.handbg);
        hostContext.rightPad.setBackgroundResource(R.drawable.handbg);
        // The reset applies to the host's inputController, not to the argument.
        HoldTimerController timerController = hostContext.inputController;
        timerController.leftDown = false;
        timerController.rightDown = false;
        timerController.state = 4;
        timerController.nextState = 1;
        timerController.host.postTimerUpdate();
        if (timerController.timer != null) {
            timerController.timer.cancel();
            timerController.timer = null;
        }
        // inSolve is set before the dialog is built, so while it stays true, later calls only redo
        // the reset above and skip the dialog.
        if (!hostContext.inSolve) {
            hostContext.inSolve = true;
            View dialogContent = LayoutInflater.from(hostContext).inflate(R.layout.three_finger_warning_alert, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(hostContext);
            builder.setView(dialogContent);
            // Back and outside touches cannot close it; each of the three buttons gets the dialog
            // in its TimerDialogClickListener.
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setOnDismissListener(new DismissAction(1, hostContext));
            TextView header = (TextView) dialogContent.findViewById(R.id.Tit);
            TextView message = (TextView) dialogContent.findViewById(R.id.Message);
            TextView positiveButton = (TextView) dialogContent.findViewById(R.id.Butt1);
            TextView settingsButton = (TextView) dialogContent.findViewById(R.id.Butt3);
            TextView negativeButton = (TextView) dialogContent.findViewById(R.id.Butt2);
            header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            header.setTypeface(hostContext.sansationFont, Typeface.BOLD);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            message.setTypeface(hostContext.sansationFont, Typeface.BOLD);
            positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            positiveButton.setTypeface(hostContext.sansationFont, Typeface.BOLD);
            positiveButton.setOnClickListener(new TimerDialogClickListener(hostContext, dialog, 1));
            settingsButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            settingsButton.setTypeface(hostContext.sansationFont, Typeface.BOLD);
            settingsButton.setText(hostContext.getResources().getString(R.string.open_settings));
            settingsButton.setOnClickListener(new TimerDialogClickListener(hostContext, dialog, 2));
            negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            negativeButton.setTypeface(hostContext.sansationFont, Typeface.BOLD);
            negativeButton.setOnClickListener(new TimerDialogClickListener(hostContext, dialog, 3));
            // Showing a dialog on a finishing activity would fail, so in that case it is built but
            // not shown.
            if (!hostContext.isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * Runs on the Timer's own thread when the hold delay ends, which is why the UI work is posted
     * through runOnUiThread. It acts only if state is still 1: a release during the hold resets to
     * 4, so a task that fires anyway does nothing. On success the host's solve minutes, seconds
     * and millis are zeroed before postTimerUpdate.
     */
    public static void startTimer(HoldTimerController controller) {
        Dispatcher machine = controller.host;
        if (controller.state == 1) {
            controller.state = 2;
            controller.nextState = 4;
            CubeTimer hostContext = (CubeTimer) machine.payload;
            hostContext.solveMillis = 0;
            hostContext.solveMinutes = 0;
            hostContext.solveSeconds = 0;
            hostContext.runOnUiThread(new CubeTimerAction(hostContext, 26));
            machine.postTimerUpdate();
        }
    }

    /**
     * Returns to state 4, cancels any armed timer and calls postTimerUpdate; unlike
     * showThreeFingerWarning it leaves leftDown and rightDown as they are, which StateRunnable
     * keeps in step with the pads.
     */
    public final void reset() {
        this.state = 4;
        this.nextState = 1;
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        this.host.postTimerUpdate();
    }
}
