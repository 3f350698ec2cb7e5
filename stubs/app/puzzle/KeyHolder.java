// Stand-in for CameraX SurfaceEdge (a map-key holder); signature only.
package app.puzzle;

public class KeyHolder {
    public void updateRotation(int rotationDegrees, int targetRotation) {
    }
}
