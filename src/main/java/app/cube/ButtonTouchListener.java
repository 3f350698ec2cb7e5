/*
 * Gives a view a press effect: it scales down on touch and scales back up on release, on cancel or
 * when the finger slides off. onReleaseAction runs only for a release that never left the view.
 * context and onReleaseAction must be set before the first touch, since both are used without null
 * checks.
 */
package app.cube;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.msydapps.mofang.R;

public final class ButtonTouchListener implements View.OnTouchListener {
    public Rect bounds;
    public Context context;
    /**
     * Set once the finger slides off; it suppresses both the action and a second release
     * animation, and is cleared on the next up or cancel.
     */
    public boolean pressed;

    public Runnable onReleaseAction;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.startAnimation(AnimationUtils.loadAnimation(this.context.getApplicationContext(),
                        R.anim.mm_button_scale_down));
                // The rect is in parent coordinates, so MOVE adds the view's left and top to the
                // view-relative event point; it is only created here, so MOVE relies on a DOWN
                // having come first.
                this.bounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                return true;

            case MotionEvent.ACTION_UP:
                if (!this.pressed) {
                    view.startAnimation(AnimationUtils.loadAnimation(this.context.getApplicationContext(),
                            R.anim.mm_button_scale_up));
                    this.onReleaseAction.run();
                } else {
                    this.pressed = false;
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                // For example, a view at left 100 and top 200, sized 50 by 50, gives the rect
                // 100,200 to 150,250; a move to x 60 tests 160, which lies outside, so it counts
                // as sliding off.
                if (!this.pressed && !this.bounds.contains(view.getLeft() + (int) event.getX(), view.getTop() + (int) event.getY())) {
                    view.startAnimation(AnimationUtils.loadAnimation(this.context.getApplicationContext(),
                            R.anim.mm_button_scale_up));
                    this.pressed = true;
                }
                return true;

            case MotionEvent.ACTION_CANCEL:
                if (!this.pressed) {
                    view.startAnimation(AnimationUtils.loadAnimation(this.context.getApplicationContext(),
                            R.anim.mm_button_scale_up));
                }
                this.pressed = false;
                return true;

            default:
                return true;
        }
    }
}
