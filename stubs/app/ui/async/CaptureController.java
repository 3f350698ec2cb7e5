// Stand-in for CameraX Camera2CameraControlImpl; signature only.
package app.ui.async;

import android.hardware.camera2.TotalCaptureResult;

public class CaptureController {
    public CaptureCallbacks captureCallbacks;
    public ListenerSource listenerSource;

    /**
     * Drops the listener; CameraX's addCaptureResultListener keeps it for later results.
     */
    public void applyResultListener(CaptureResultListener listener) {
    }

    public void update() {
    }

    public static boolean checkTimestamp(TotalCaptureResult result, long timestamp) {
        return false;
    }

    public static class ListenerSource {
        public Object listener;
    }
}
