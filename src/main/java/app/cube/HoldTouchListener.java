/*
 * Handles touches on one timer pad. DOWN vibrates, tints the image and runs onPressAction. UP, or
 * any MOVE outside the bounds taken at DOWN, sets the other tint and runs onReleaseAction, and a
 * CANCEL that follows a second pointer going down runs onCancelAction. All three actions must be
 * set before the first touch.
 */
package app.cube;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import vibration.VibrationPattern;

public final class HoldTouchListener implements View.OnTouchListener {
    public final Context context;
    public final ImageView imageView;
    /**
     * Static, so both pads share it: DOWN, UP and every unlisted action reset it to -1, and only
     * the second-pointer case sets 999.
     */
    public static int touchState;
    public Rect touchBounds;
    public Runnable onReleaseAction;
    public Runnable onPressAction;
    public Runnable onCancelAction;

    public HoldTouchListener(Context context, ImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchState = -1;
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                // API levels above 26 get VibrationPattern.oneShot; older ones use the 50 ms
                // vibrate(long).
                if (Build.VERSION.SDK_INT > 26) {
                    vibrator.vibrate(VibrationPattern.oneShot(50));
                } else {
                    vibrator.vibrate(50L);
                }
                this.touchBounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                this.imageView.setColorFilter(Color.parseColor("#61ee4d"), PorterDuff.Mode.SRC_ATOP);
                this.onPressAction.run();
                return true;

            case MotionEvent.ACTION_UP:
                touchState = -1;
                this.imageView.setColorFilter(Color.parseColor("#a9a9a9"), PorterDuff.Mode.SRC_ATOP);
                this.onReleaseAction.run();
                return true;

            case MotionEvent.ACTION_MOVE:
                // The bounds are in parent coordinates, hence the added left and top. Every MOVE
                // outside them runs the release action again, and UP runs it once more, so that
                // action must tolerate repeated calls.
                if (!this.touchBounds.contains(view.getLeft() + (int) event.getX(), view.getTop() + (int) event.getY())) {
                    this.imageView.setColorFilter(Color.parseColor("#a9a9a9"), PorterDuff.Mode.SRC_ATOP);
                    this.onReleaseAction.run();
                }
                return true;

            case MotionEvent.ACTION_CANCEL:
                // a cancel after an extra finger went down counts as a multi-finger touch
                if (touchState == 999) {
                    this.onCancelAction.run();
                }
                return true;

            case 261:  // ACTION_POINTER_DOWN for the second pointer
                touchState = 999;
                return true;

            // getAction keeps the pointer index bits, so pointer events for other indexes land
            // here and clear touchState.
            default:
                touchState = -1;
                return true;
        }
    }
}
