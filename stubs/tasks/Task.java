// Stand-in for play-services-tasks Task; signature only.
package tasks;

import java.util.concurrent.Executor;

import taskutils.TaskCompletionCallback;

public class Task {
    public Task continueWith(Executor executor, TaskCompletionCallback callback) {
        return this;
    }
}
