// Stand-in for play-services-tasks OnSuccessListener; signature only.
package tasks;

public interface SuccessListener {
    void onResult(Object value);
}
