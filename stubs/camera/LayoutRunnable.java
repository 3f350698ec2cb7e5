// Stand-in for CameraX DeferrableSurface.SurfaceClosedException; signature only.
package camera;

public class LayoutRunnable extends Exception {
    public DeferredSurface surface;
}
