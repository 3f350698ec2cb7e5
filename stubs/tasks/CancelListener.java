// Stand-in for play-services-tasks OnCanceledListener; signature only.
package tasks;

public interface CancelListener {
    void signal();
}
