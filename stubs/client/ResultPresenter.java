// Stand-in for the Google Mobile Ads SDK, which can't be had here: it never shows an ad.
// The initialization listener: once the SDK is up it marks each queued AdManager initialized and runs its callback.
package client;

import java.util.ArrayList;

import app.cube.PendingTask;

public class ResultPresenter {
    public final DialogClickAction action;

    public ResultPresenter(DialogClickAction action) {
        this.action = action;
    }

    public void onInitializationComplete() {
        ArrayList<Object> tasks;
        synchronized (action.lock) {
            tasks = new ArrayList<>(action.pendingTasks);
            action.pendingTasks.clear();
        }
        for (Object o : tasks) {
            PendingTask task = (PendingTask) o;
            task.adManager.initialized = true;
            task.callback.run();
        }
    }
}
