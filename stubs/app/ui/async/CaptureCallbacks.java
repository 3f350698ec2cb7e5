// Stand-in for CameraX Camera2CameraControlImpl.CameraControlSessionCallback; signature only.
package app.ui.async;

public class CaptureCallbacks {
    public Object callbacks;
    public Object executors;
}
