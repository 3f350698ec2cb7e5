/*
 * Flashes a LinearLayout's background after a short pause. The worker thread sleeps for 500 ms,
 * and then, back on the UI thread, the background is animated from transparent to light grey and
 * back again over 450 ms.
 */
package app.ui.callbacks;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.LinearLayout;

public final class BackgroundFlashTask extends AsyncTask {
    public final LinearLayout layout;

    public BackgroundFlashTask(LinearLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        try {
            // If the sleep is interrupted, the catch still returns null, so onPostExecute runs and
            // the flash happens anyway, just sooner.
            Thread.sleep(500L);
            return null;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // The colour 0 is fully transparent, so the animation starts and ends with no visible
        // background.
        int[] argb = {0, Color.rgb(200, 200, 200), 0};
        ObjectAnimator anim = ObjectAnimator.ofArgb(this.layout, "backgroundColor", argb);
        anim.setDuration(450L);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setRepeatCount(0);
        anim.start();
    }
}
