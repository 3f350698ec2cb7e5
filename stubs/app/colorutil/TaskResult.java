// Stand-in for play-services-tasks TaskCompletionSource; signature only.
package app.colorutil;

public class TaskResult {
    public void setResult(Object result) {
    }

    public void setException(Exception error) {
    }
}
