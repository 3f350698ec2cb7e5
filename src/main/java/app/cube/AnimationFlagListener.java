/*
 * Tracks whether an Animator is running through the public animating flag: start sets it, end
 * clears it, and cancel and repeat leave it unchanged.
 */
package app.cube;

import android.animation.Animator;

public final class AnimationFlagListener implements Animator.AnimatorListener {
    public boolean animating = false;

    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.animating = false;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {}

    @Override
    public final void onAnimationStart(Animator animation) {
        this.animating = true;
    }
}
