// Stand-in for CameraX Camera2CameraControlImpl.CaptureResultListener; signature only.
package app.ui.async;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureResultListener {
    boolean checkResult(TotalCaptureResult result);
}
