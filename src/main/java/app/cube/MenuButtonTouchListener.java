/*
 * Animates a text menu button on touch, tinting its text while pressed and turning it white again
 * on release. The click action runs on an up unless the finger left the button first. The bounds
 * from each down go into a static rect shared by every instance, while the drag-out flag belongs
 * to each listener.
 */
package app.cube;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.msydapps.mofang.R;

public final class MenuButtonTouchListener implements View.OnTouchListener
{
    public final Context context;
    /**
     * Set on each down from the view's parent-relative edges; every instance reads whichever rect
     * was set last.
     */
    public static Rect hitRect;
    /**
     * Set when a move leaves the bounds; the next up or cancel consumes it.
     */
    public boolean cancelled;
    public final Runnable clickAction;

    public MenuButtonTouchListener(Context context, Runnable clickAction)
    {
        this.cancelled = false;
        this.context = context;
        this.clickAction = clickAction;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        boolean cancel;
        int x;

        switch(event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // A down leaves cancelled as it is; only an up or a cancel clears it.
                v.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.menu_b_down));
                ((TextView)v).setTextColor(Color.parseColor("#29CC29"));
                hitRect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                break;

            case MotionEvent.ACTION_UP:
                if(!this.cancelled)
                {
                    v.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.menu_b_up));
                    ((TextView)v).setTextColor(Color.WHITE);
                    this.clickAction.run();
                }
                else
                {
                    // A dragged-out press ends here with no action, because the animation and
                    // color were already reset when the finger left.
                    this.cancelled = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
               if(!this.cancelled)
                {
                    // Event points are relative to the view; adding its left and top makes them
                    // comparable with hitRect.
                    x = (int)event.getX() + v.getLeft();
                    boolean outside;
                    if(!hitRect.contains(x, (int)event.getY() + v.getTop()))
                    {
                        outside = true;
                    }
                    else
                    {
                        outside = false;
                    }

                    // Dragging off the button cancels the click
                    if(outside)
                    {
                        v.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.menu_b_up));
                        ((TextView)v).setTextColor(Color.WHITE);
                       cancel = true;
                        this.cancelled = cancel;
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                if(!this.cancelled)
                {
                    v.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.menu_b_up));
                    ((TextView)v).setTextColor(Color.WHITE);
                }
                this.cancelled = false;
                break;
        }
        // Consuming every event keeps the moves and the up of the gesture coming to this listener.
        return true;
    }
}
