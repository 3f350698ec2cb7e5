package task;

import android.app.ProgressDialog;
import android.webkit.ValueCallback;

import app.cube.SolveScriptCallback;

/**
 * Ends the solution screen's setup: asks the page how many setup twists are still queued, every
 * 100 ms, and closes the progress dialog once none are left or the callback's retryCount reaches
 * maxRetries.
 */
public final class SolveStepRunnable implements Runnable, ValueCallback<String> {
    public final SolveScriptCallback callback;
    public final String[] tokens;
    public final ProgressDialog progress;
    public final int maxRetries;

    public SolveStepRunnable(SolveScriptCallback callback, String[] tokens, ProgressDialog progress, int maxRetries) {
        this.callback = callback;
        this.tokens = tokens;
        this.progress = progress;
        this.maxRetries = maxRetries;
    }

    @Override
    public final void run() {
        callback.webView.evaluateJavascript("cube.twistQueue.future.length;", this);
    }

    @Override
    public final void onReceiveValue(String value) {
        if ("0".equals(value) || ++callback.retryCount >= maxRetries) {
            if (!callback.solveUi.isFinishing()) {
                progress.dismiss();
            }
            return;
        }
        callback.handler.postDelayed(this, 100L);
    }
}
