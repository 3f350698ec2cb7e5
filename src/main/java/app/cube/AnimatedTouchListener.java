/*
 * Gives a view press and release animations, and runs an action when a press ends with the finger
 * still on the view. A static flag lets only one instance hold a press at a time. The bounds
 * recorded on an accepted down are what later moves are tested against.
 */
package app.cube;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.msydapps.mofang.R;

public final class AnimatedTouchListener implements View.OnTouchListener
{
    /**
     * Static and shared by all instances: while one button is held, downs on any other are ignored
     * until a release, cancel or drag-out clears it.
     */
    public static boolean anyPressed;
    /**
     * True only on the instance holding the current press; up and move do nothing without it.
     */
    public boolean pressed;
    public final Animation downAnim;
    public final Animation upAnim;
    public Rect touchBounds;
    public final Runnable releaseAction;

    public AnimatedTouchListener(Context context, Runnable releaseAction, int type)
    {
        this.pressed = false;
        this.releaseAction = releaseAction;
        // Type 0 throws NullPointerException before any animation loads; any type other than 0, 1
        // or 2 leaves both animations null.
        if(type == 0)
        {
            throw new NullPointerException();
        }
        Animation animation;
        switch(type)
        {

        case 1:
            this.upAnim = AnimationUtils.loadAnimation(context, R.anim.mm_button_scale_up);
            animation = AnimationUtils.loadAnimation(context, R.anim.mm_button_scale_down);
            break;
        case 2:
            this.upAnim = AnimationUtils.loadAnimation(context, R.anim.menu_b_up);
            animation = AnimationUtils.loadAnimation(context, R.anim.spotify_menu_b_down);
            break;

        default:
            this.upAnim = null;
            animation = null;
        }

        this.downAnim = animation;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        boolean released;
        int x;
        boolean wasPressed;
        boolean stillPressed;
        switch(event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            // Only one button may be pressed at a time
            if(!anyPressed)
            {
                v.startAnimation(this.downAnim);
                // These edges are relative to the parent, so move points are shifted into that
                // space before the containment test.
                this.touchBounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                anyPressed = true;
                this.pressed = true;
            }
            break;

        case MotionEvent.ACTION_UP:
            if(anyPressed)
            {
                wasPressed = this.pressed;
                if(wasPressed)
                {
                    v.startAnimation(this.upAnim);
                    // The action runs only here, so a press that was dragged out or cancelled
                    // never fires it.
                    this.releaseAction.run();
                    released = false;
                    anyPressed = released;
                    this.pressed = released;
                }
            }
            break;

        case MotionEvent.ACTION_MOVE:
            if(anyPressed)
            {
                stillPressed = this.pressed;
                if(stillPressed)
                {
                    if(this.touchBounds != null)
                    {
                        // Adding the view's left and top turns view-relative points into parent
                        // coordinates: a view at left 100 touched at x 30 tests x 130.
                        x = (int)event.getX() + v.getLeft();
                        if(!this.touchBounds.contains(x, (int)event.getY() + v.getTop()))
                        {
                            v.startAnimation(this.upAnim);
                            released = false;
                            anyPressed = released;
                            this.pressed = released;
                        }
                    }
                }
            }
            break;

        case MotionEvent.ACTION_CANCEL:
            // Cancel checks only this instance's flag, yet clears the shared one too.
            if(this.pressed)
            {
                v.startAnimation(this.upAnim);
                anyPressed = false;
                this.pressed = false;
            }
        }
        // Returning true keeps the rest of the gesture coming to this listener.
        return true;
    }
}
