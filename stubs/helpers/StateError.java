// Stand-in for CameraX CameraState.StateError; signature only.
package helpers;

public class StateError {
    public StateError(int code, Throwable cause) {
    }
}
