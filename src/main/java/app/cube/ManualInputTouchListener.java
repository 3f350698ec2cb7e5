/*
 * Drives the solve button on the manual-input screen: a press scales the button down, and a
 * release that never left the pressed bounds either shows a one-time solved alert or starts a
 * background solve. The pressed bounds and the cancelled flag are static, so every instance shares
 * them across gestures. cancelled is set once the finger leaves the button and cleared on the next
 * up or cancel event, which decides whether a release counts.
 */
package app.cube;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.msydapps.mofang.R;

import cytanex.cubex.ui.ManualInput;

import java.util.Arrays;

import app.ui.callbacks.SolveRunnable;
import android.view.ContextThemeWrapper;
import listener.DialogDismissListener;
import solver.CubeConstants;
import solver.CubeState;

public final class ManualInputTouchListener implements View.OnTouchListener {

    /**
     * Button rectangle in parent coordinates, taken on ACTION_DOWN; ACTION_MOVE reads it, so it
     * must be set by a down event first.
     */
    public static Rect downBounds;
    /**
     * Static like downBounds, so the cancel state of the current gesture is shared by every
     * listener instance.
     */
    public static boolean cancelled;
    public final ManualInput manualInput;

    public ManualInputTouchListener(ManualInput manualInput) {
        this.manualInput = manualInput;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Animation anim = AnimationUtils.loadAnimation(this.manualInput,
                        R.anim.mm_button_scale_down);
                this.manualInput.solveButton.startAnimation(anim);

                int left = v.getLeft();
                int top = v.getTop();
                int right = v.getRight();
                int bottom = v.getBottom();

                downBounds = new Rect(left, top, right, bottom);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!cancelled) {
                    // getX and getY are relative to the view, so adding its left and top puts the
                    // point in the same parent coordinates as downBounds. Example: bounds 100–300
                    // across, view left 100 and touch x 250 give 350, which is outside.
                    boolean contains = downBounds.contains(v.getLeft() + (int) event.getX(),
                            v.getTop() + (int) event.getY());
                    if (!contains) {
                        Animation out = AnimationUtils.loadAnimation(this.manualInput,
                                R.anim.mm_button_scale_up);
                        this.manualInput.solveButton.startAnimation(out);
                        // Stays set until the next ACTION_UP or ACTION_CANCEL, so leaving and then
                        // re-entering the button still cancels the press.
                        cancelled = true;
                    }
                }
                break;
            // Restores the button size unless a move already did, then resets the flag for the
            // next gesture.
            case MotionEvent.ACTION_CANCEL:
                if (!cancelled) {
                    this.manualInput.solveButton.startAnimation(AnimationUtils.loadAnimation(this.manualInput,
                            R.anim.mm_button_scale_up));
                }
                cancelled = false;
                break;
            case MotionEvent.ACTION_UP: {
                // A release after the finger left the button only clears the flag: no animation
                // and no solve.
                if (cancelled) {
                    cancelled = false;
                    break;
                } else {
                    Animation out = AnimationUtils.loadAnimation(this.manualInput,
                            R.anim.mm_button_scale_up);
                    this.manualInput.solveButton.startAnimation(out);

                    Typeface sansationRegular = Typeface.createFromAsset(this.manualInput.getAssets(),
                            "fonts/Sansation-Regular.ttf");
                    // True when either fromFlag or fromStateIntent is set, whatever the faces
                    // show; whether the faces are solved is checked separately with Arrays.equals.
                    boolean cubeIsSolved = this.manualInput.fromFlag || this.manualInput.fromStateIntent;
                    // The alert path needs all three: faceState equal to CubeConstants.SOLVED,
                    // neither source flag set, and newFlag clear. Otherwise even a solved state
                    // goes to the solver.
                    if (Arrays.equals(this.manualInput.faceState, CubeConstants.SOLVED) &&
                            !cubeIsSolved && !this.manualInput.newFlag) {
                        // The flag is set before the dialog is built and never cleared here, so
                        // this listener shows the alert at most once per ManualInput; later
                        // releases on that state do nothing.
                        if (!this.manualInput.solvedAlertShown) {
                            this.manualInput.solvedAlertShown = true;
                            LayoutInflater inflater = this.manualInput.getLayoutInflater();
                            View dialogView = inflater.inflate(R.layout.solved_alert, null);
                            AlertDialog.Builder builder = new AlertDialog.Builder(this.manualInput);
                            // The back key and outside taps don't close it; only its button's
                            // listener is wired.
                            builder.setCancelable(false);
                            builder.setView(dialogView);
                            Dialog dialog = builder.create();
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            TextView title = dialogView.findViewById(R.id.Tit);
                            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                            title.setTypeface(sansationRegular, Typeface.BOLD);
                            TextView message = dialogView.findViewById(R.id.Message);
                            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            message.setTypeface(sansationRegular, Typeface.BOLD);
                            TextView button = dialogView.findViewById(R.id.Butt2);
                            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            button.setTypeface(sansationRegular, Typeface.BOLD);
                            button.setOnClickListener(new DialogDismissListener(this.manualInput, 2, dialog));
                            if (!this.manualInput.isFinishing()) {
                                dialog.show();
                            }
                        }
                        break;
                    } else {
                        ContextThemeWrapper themedContext = new ContextThemeWrapper(manualInput,
                                R.style.BrandedCheckBox);
                        ProgressDialog progressDialog = new ProgressDialog(themedContext);
                        String message = this.manualInput.getResources()
                                .getString(R.string.wait_moment);
                        progressDialog.setMessage(message);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        if (!this.manualInput.isFinishing()) {
                            progressDialog.show();
                        }
                        // new String(chars).toCharArray() hands the CubeState its own copy, so
                        // later edits to faceState don't reach it; it is stored on manualInput
                        // before the thread starts.
                        char[] chars = this.manualInput.faceState;
                        String description = new String(chars);
                        CubeState cubeState = new CubeState();
                        cubeState.facelets = description.toCharArray();

                        this.manualInput.cubeState = cubeState;
                        SolveRunnable thread = new SolveRunnable(manualInput, progressDialog, cubeIsSolved,
                                sansationRegular, manualInput, 0);
                        // Runs on a new thread so the touch handler returns at once.
                        new Thread(thread).start();
                    }
                }
            }
            break;
        }
        // Consumes every event, ACTION_DOWN included, so this view keeps receiving the MOVE and UP
        // events of the gesture.
        return true;
    }

}
