/*
 * Runnable that animates one LinearLayout in one of two ways chosen by mode: mode 0 flashes its
 * background, and every other value widens it and fades it in.
 */
package app.ui.callbacks;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;

public final class ViewAnimationTask implements Runnable {

    public final int mode;
    public final LinearLayout target;

    public ViewAnimationTask(LinearLayout layout, int caseViewAnimation) {
        this.mode = caseViewAnimation;
        this.target = layout;
    }

    @Override
    public void run() {
        int caseViewAnimation = this.mode;
        LinearLayout viewToAnimate;

        switch (caseViewAnimation) {
            case 0:
                viewToAnimate = this.target;
                // ArgbEvaluator blends each color channel separately, where plain int
                // interpolation would pass through unrelated colors. The transparent, light gray,
                // transparent flash takes 300 ms, and with one reverse repeat it plays twice,
                // about 600 ms in all.
                ObjectAnimator colorAnimation = ObjectAnimator.ofInt(viewToAnimate, "backgroundColor", new int[]{Color.TRANSPARENT, Color.rgb(211, 211, 211), Color.TRANSPARENT});
                colorAnimation.setDuration(300L);
                colorAnimation.setEvaluator(new ArgbEvaluator());
                colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
                colorAnimation.setRepeatCount(1);
                colorAnimation.start();
                break;

            default:
                viewToAnimate = this.target;
                ViewGroup.LayoutParams ayParams1 = viewToAnimate.getLayoutParams();
                if (ayParams1 != null) {
                    // The new width is twice the current measured width, so 120 becomes 240. It
                    // only takes effect when requestLayout triggers a layout pass.
                    ayParams1.width = viewToAnimate.getWidth() * 2;
                }
                viewToAnimate.requestLayout();
                // The fade ends at full opacity over 150 ms. If alpha is already 1, nothing
                // visibly changes.
                ViewPropertyAnimator viewPropertyAnimator1 = viewToAnimate.animate();
                if (viewPropertyAnimator1 != null) {
                    ViewPropertyAnimator viewPropertyAnimator2 = viewPropertyAnimator1.alpha(1.0F);
                    if (viewPropertyAnimator2 != null) {
                        ViewPropertyAnimator viewPropertyAnimator3 = viewPropertyAnimator2.setDuration(150L);
                        if (viewPropertyAnimator3 != null) {
                            viewPropertyAnimator3.start();
                        }
                    }
                }
                break;
        }
    }
}
