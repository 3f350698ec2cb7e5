// Stand-in for CameraX SessionConfig.ErrorListener; signature only.
package camera;

public interface ErrorListener {
}
