// Stand-in for play-services-tasks TaskCompletionSource; signature only.
package tasks;

public class TaskCompleterHolder {
    public final TaskImpl task = new TaskImpl();

    public static class TaskImpl extends Task {
        public void setException(Exception e) {
        }
    }
}
