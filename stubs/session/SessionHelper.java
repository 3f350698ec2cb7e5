// Stand-in for CameraX SynchronizedCaptureSession callback helper; signature only.
package session;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

public class SessionHelper {
    public static void onSurfacePrepared(Object callback, CameraCaptureSession session, Surface surface) {
    }
}
