// Stand-in for CameraX SynchronizedCaptureSession (its callback); signature only.
package session;

public class SessionHolder {
    public Object callback;
}
