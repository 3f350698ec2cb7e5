// Stand-in for the task-completion holder of the merged GMS Tasks.call lambda: holds the result sink.
package app.holders;

public class ResultFuture {
    public Object result;
}
