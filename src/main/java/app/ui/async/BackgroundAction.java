package app.ui.async;

/**
 * The worker-thread step that DismissAction starts when the solution screen's tutor closes while
 * autoplay was on (kind 4). It has no work of its own: autoplay resumes from the main thread
 * 750 ms later (SolveUiAction 8).
 */
public final class BackgroundAction implements Runnable {
    public final int kind;

    public BackgroundAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
