// Stand-in for play-services-tasks Continuation; signature only.
package tasks;

public interface TaskStep {
    Object onEvent(Task task);
}
