/*
 * Pairs an AdManager with the callback that initialize adds to the shared pending list.
 */
package app.cube;

public final class PendingTask {
    public final AdManager adManager;
    public final Runnable callback;

    public PendingTask(final AdManager adManager, final Runnable callback) {
        this.adManager = adManager;
        this.callback = callback;
    }
}
