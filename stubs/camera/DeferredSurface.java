// Stand-in for CameraX DeferrableSurface; signature only.
package camera;

public class DeferredSurface {
}
