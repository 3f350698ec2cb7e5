// Stand-in for CameraX-view SurfaceViewImplementation holder; signature only.
package preview;

public class SurfaceHolderOwner {
    public SurfaceViewController controller;
}
