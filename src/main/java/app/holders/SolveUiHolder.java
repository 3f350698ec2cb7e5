package app.holders;

import android.os.Handler;
import android.view.animation.Animation;

import com.msydapps.mofang.R;

import app.assets.TaskRunnable;
import cytanex.cubex.ui.SolveUI;

/**
 * Blinks the solution screen's autoplay status while it reads "paused": the fade-out and the
 * fade-in animation take turns on the handler. The blink ends, and SolveUI.animationStarted is
 * cleared, once the text says something else or the screen is finishing.
 */
public final class SolveUiHolder implements Runnable {
    public final Object target;
    public final Object fadeIn;
    public final Object handler;
    public final Object fadeOut;
    public final int kind;
    private boolean out = true;

    public SolveUiHolder(Object target, Object fadeIn, Object handler, Object fadeOut, int kind) {
        this.target = target;
        this.fadeIn = fadeIn;
        this.handler = handler;
        this.fadeOut = fadeOut;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SolveUI ui = (SolveUI) target;
        String paused = ui.getResources().getString(R.string.paused);
        if (ui.isFinishing() || !paused.contentEquals(ui.autoplayStatusText.getText())) {
            ui.animationStarted = false;
            return;
        }
        Animation animation = (Animation) (out ? fadeOut : fadeIn);
        out = !out;
        new TaskRunnable(this, 27, animation).run();
        ((Handler) handler).postDelayed(this, animation.getDuration() + (out ? 600L : 0L));
    }
}
