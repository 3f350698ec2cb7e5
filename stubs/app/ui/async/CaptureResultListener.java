// Stand-in for CameraX Camera2CameraControlImpl.CaptureResultListener; signature only.
package app.ui.async;

public interface CaptureResultListener {
    boolean checkResult(android.hardware.camera2.TotalCaptureResult result);
}
