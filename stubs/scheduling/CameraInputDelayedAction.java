// Stand-in for datatransport's WorkScheduler; signature only.
package scheduling;

public interface CameraInputDelayedAction {
}
