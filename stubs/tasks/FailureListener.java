// Stand-in for play-services-tasks OnFailureListener; signature only.
package tasks;

public interface FailureListener {
    void onFailure(Exception error);
}
