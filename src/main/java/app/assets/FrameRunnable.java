/*
 * Adapts a plain Runnable to a Choreographer frame callback; each delivered frame runs it,
 * ignoring the frame time.
 */
package app.assets;

import android.view.Choreographer;

public final class FrameRunnable implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public FrameRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(final long frameTimeNanos) {
        runnable.run();
    }
}
