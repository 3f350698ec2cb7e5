/*
 * Handles touches for three buttons, chosen by mode: 0 drives the fix button of a Calibrator, 1
 * the next-move button of a SolveUI, and any other value the previous-move button. Every mode
 * follows the same pattern: a down plays a press animation and records bounds, and a move that
 * leaves those bounds plays the release animation and sets a flag. An up acts only if that flag is
 * clear, and otherwise just clears it.
 */
package app.cube;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.msydapps.mofang.R;

import cytanex.cubex.ui.Calibrator;
import cytanex.cubex.ui.SolveUI;

public final class SolveButtonTouchListener implements View.OnTouchListener
{
    /**
     * Cast to Calibrator in mode 0 and to SolveUI in the other modes, so a context of the wrong
     * type throws ClassCastException on the first event.
     */
    public final Context context;
    /**
     * These are static, so all instances share them. The bounds are set on each down. A touched
     * flag set by dragging out makes the next up only clear the flag instead of acting; a cancel
     * clears it too.
     */
    public static Rect calibratorBounds;
    public static Rect undoBounds;
    public static Rect solveBounds;
    public static boolean undoTouched;
    public static boolean solveTouched;
    public final int mode;

    public SolveButtonTouchListener(Context context, int mode)
    {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        Context context = this.context;
        int action = this.mode;

        boolean inside;
        int x;
        switch(action)
        {

        case 0:
            action = event.getAction();

            if(action != MotionEvent.ACTION_DOWN)
            {

                Calibrator calibrator;
                switch(action)
                {

                case MotionEvent.ACTION_UP:
                    calibrator = (Calibrator)context;
                    // Mode 0 uses Calibrator.calibrationActive as its drag-out flag, so a true
                    // value here means the press was dragged out and the up only resets it.
                    if(!Calibrator.calibrationActive)
                    {
                        calibrator.fixButton.startAnimation(AnimationUtils.loadAnimation(calibrator.getApplicationContext(), R.anim.mm_button_scale_up));
                        // Reached only for a press that stayed inside the bounds.
                        calibrator.advanceCalibration();
                    }
                    else
                    {
                        Calibrator.calibrationActive = false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    calibrator = (Calibrator)context;
                    if(!Calibrator.calibrationActive)
                    {
                        // Event coordinates are relative to the view; adding its left and top
                        // matches them to calibratorBounds, which is in parent coordinates. A view
                        // at left 40 touched at x 10 tests x 50.
                        x = (int)event.getX() + v.getLeft();
                        inside = calibratorBounds.contains(x, (int)event.getY() + v.getTop());
                        if(!inside)
                        {
                            calibrator.fixButton.startAnimation(AnimationUtils.loadAnimation(calibrator.getApplicationContext(), R.anim.mm_button_scale_up));
                            Calibrator.calibrationActive = true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    calibrator = (Calibrator)context;
                    if(!Calibrator.calibrationActive)
                    {
                        calibrator.fixButton.startAnimation(AnimationUtils.loadAnimation(calibrator.getApplicationContext(), R.anim.mm_button_scale_up));
                    }
                    // Cancel always clears the flag, so the next gesture starts with it clear.
                    Calibrator.calibrationActive = false;
                    break;
                }
            }
            else
            {
                Calibrator calibrator = (Calibrator)context;
                calibrator.fixButton.startAnimation(AnimationUtils.loadAnimation(calibrator.getApplicationContext(), R.anim.mm_button_scale_down));
                // Bounds are taken again on every down, so they follow the button if it has moved
                // or changed size.
                calibratorBounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            }
            break;
        case 1:
            action = event.getAction();

            if(action != MotionEvent.ACTION_DOWN)
            {

                switch(action)
                {
                case MotionEvent.ACTION_UP:
                    if(!solveTouched)
                    {
                        SolveUI ui = (SolveUI)context;
                        ui.nextMoveButton.startAnimation(AnimationUtils.loadAnimation(ui.getApplicationContext(), R.anim.btn_checkbox_to_unchecked_check_path_merged_animation));
                        // A manual step turns autoplay off before stepping forward.
                        ui.autoPlaying = false;
                        ui.stepForward();
                    }
                    else
                    {
                        solveTouched = false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if(!solveTouched)
                    {
                        x = (int)event.getX() + v.getLeft();
                        if(!solveBounds.contains(x, (int)event.getY() + v.getTop()))
                        {
                            SolveUI ui = (SolveUI)context;
                            ui.nextMoveButton.startAnimation(AnimationUtils.loadAnimation(ui.getApplicationContext(), R.anim.btn_checkbox_to_unchecked_check_path_merged_animation));
                            // From here until the next up or cancel, this gesture can no longer
                            // step forward.
                            solveTouched = true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if(!solveTouched)
                    {
                        SolveUI ui = (SolveUI)context;
                        ui.nextMoveButton.startAnimation(AnimationUtils.loadAnimation(ui.getApplicationContext(), R.anim.btn_checkbox_to_unchecked_check_path_merged_animation));
                    }
                    solveTouched = false;
                    break;
                }
            }
            else
            {
                SolveUI ui = (SolveUI)context;
                ui.nextMoveButton.startAnimation(AnimationUtils.loadAnimation(ui.getApplicationContext(), R.anim.btn_checkbox_to_checked_icon_null_animation));
                solveBounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            }
            break;
        default:
            action = event.getAction();

            if(action != MotionEvent.ACTION_DOWN)
            {

                switch(action)
                {
                case MotionEvent.ACTION_UP:
                    if(!undoTouched)
                    {
                        SolveUI ui = (SolveUI)context;
                        ui.previousMoveButton.startAnimation(AnimationUtils.loadAnimation(ui.getApplicationContext(), R.anim.btn_checkbox_to_unchecked_check_path_merged_animation));
                        // Autoplay is turned off even when the step below is skipped because an
                        // animation is running.
                        ui.autoPlaying = false;
                        // Step one move back unless an animation is still running
                        if(!ui.animatorListener.animating)
                        {
                            // A disabled next button is re-enabled at full alpha and the paused
                            // status is shown, because after this step there is again a move
                            // ahead.
                            if(!ui.nextMoveButton.isEnabled())
                            {
                                ui.nextMoveButton.setEnabled(true);
                                ui.nextMoveButton.setImageAlpha(255);
                                ui.autoplayStatusText.setText(ui.getResources().getString(R.string.paused));
                                ui.startAnimations();
                            }
                            // moveIndex 1 is about to become 0, so the previous button is disabled
                            // and dimmed to alpha 55 of 255.
                            if(ui.moveIndex == 1)
                            {
                                ui.previousMoveButton.setEnabled(false);
                                ui.previousMoveButton.setImageAlpha(55);
                            }
                            // currentMove and the label lookup below use the index before it is
                            // decremented; the progress text, percent, seek bar and applied move
                            // use the index after.
                            ui.currentMove = ui.solutionMoves[ui.moveIndex - 1];
                            ui.cubeWebView.evaluateJavascript("cube.twistQueue.add('"
                                    + SolveUI.toQueueMove(CubeHelper.normalizeMove(((TextView) ui.moveLabels.get(ui.moveIndex)).getText().toString())) + "');",
                                    null);
                            // Slides the move strip right by the width of solutionHolder over 200
                            // ms.
                            ui.animatorLayout.animate().xBy(ui.solutionHolder.getWidth()).setDuration(200L).start();
                            // The pre-decrement happens inside setText: with moveIndex 5 of 20 the
                            // text reads 4/20 and the percent 4 × 100 / 20 = 20%. Integer division
                            // rounds down, so 1 of 3 shows 33%.
                            ui.numProgressText.setText(--ui.moveIndex + "/" + ui.solutionLength);
                            ui.percentProgressText.setText(ui.moveIndex * 100 / ui.solutionLength + "%");
                            ui.progressSeekBar.setProgress(ui.moveIndex);
                            // The new index points at the same entry just stored in currentMove,
                            // so applyMove receives that move normalized.
                            ui.applyMove(CubeHelper.normalizeMove(ui.solutionMoves[ui.moveIndex]));
                        }
                    }
                    else
                    {
                        // A dragged-out press ends here without stepping back.
                        undoTouched = false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if(!undoTouched)
                    {
                        x = (int)event.getX() + v.getLeft();
                        // Same shift into parent coordinates as the other modes, tested against
                        // undoBounds.
                        inside = undoBounds.contains(x, (int)event.getY() + v.getTop());
                        if(!inside)
                        {
                            SolveUI ui = (SolveUI)context;
                            ui.previousMoveButton.startAnimation(AnimationUtils.loadAnimation(ui.getApplicationContext(), R.anim.btn_checkbox_to_unchecked_check_path_merged_animation));
                            undoTouched = true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if(!undoTouched)
                    {
                        SolveUI ui = (SolveUI)context;
                        ui.previousMoveButton.startAnimation(AnimationUtils.loadAnimation(ui.getApplicationContext(), R.anim.btn_checkbox_to_unchecked_check_path_merged_animation));
                    }
                    undoTouched = false;
                    break;
                }
            }
            else
            {
                SolveUI ui = (SolveUI)context;
                ui.previousMoveButton.startAnimation(AnimationUtils.loadAnimation(ui.getApplicationContext(), R.anim.btn_checkbox_to_checked_icon_null_animation));
                undoBounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            }
            break;
        }
        // Returning true consumes every event, so the moves and the up of each gesture keep
        // arriving here.
        return true;
    }
}
