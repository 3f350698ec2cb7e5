// Stand-in for a play-services-tasks continuation; signature only.
package taskutils;

import tasks.TaskCompleterHolder;

public class TaskCompletionCallback {
    public TaskCompletionCallback(int kind, TaskCompleterHolder completer) {
    }
}
