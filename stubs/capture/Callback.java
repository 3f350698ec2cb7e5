// Stand-in for CameraX CameraCaptureCallback; signature only.
package capture;

public class Callback {
}
