package app.ui.async;

import android.view.View;

/** Alpha fades used by the cube screens: each animates the view's alpha to a over ms. */
public final class ViewAnimator {
    private ViewAnimator() {
    }

    public static void animateAlpha(View view, float a, long ms) {
        view.animate().alpha(a).setDuration(ms).start();
    }

    public static void animateTextAlpha(View view, float a, long ms) {
        animateAlpha(view, a, ms);
    }

    public static void fadeText(View view, float a, long ms) {
        animateAlpha(view, a, ms);
    }

    public static void fadeTo(View view, float a, long ms) {
        animateAlpha(view, a, ms);
    }

    public static void fadeView(View view, float a, long ms) {
        animateAlpha(view, a, ms);
    }
}
