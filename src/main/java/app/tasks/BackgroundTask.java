/*
 * Does no work off the main thread. When the task completes, onPostExecute casts the task's
 * payload to Help and, if framesX is set, starts a BackgroundFlashTask on it.
 */
package app.tasks;

import android.os.AsyncTask;

import app.ui.callbacks.BackgroundFlashTask;
import app.ui.callbacks.UiTaskRunnable;
import cytanex.cubex.ui.Help;

// After the help screen scrolls to a section, flashes that section once.
public final class BackgroundTask extends AsyncTask<Void, Void, Void> {
    public final UiTaskRunnable task;

    public BackgroundTask(UiTaskRunnable task) {
        this.task = task;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        Help help = (Help) task.payload;
        if (help.framesX != null) {
            new BackgroundFlashTask(help.framesX).execute();
        }
    }
}
