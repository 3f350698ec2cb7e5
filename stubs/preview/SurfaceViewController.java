// Stand-in for CameraX-view SurfaceViewImplementation.SurfaceRequestCallback; signature only.
package preview;

import android.util.Size;
import android.view.SurfaceView;

import app.puzzle.CompleterHolder;
import surface.SurfaceRequest;

public class SurfaceViewController {
    public boolean invalidated;
    public SurfaceRequest surfaceRequest;
    public CompleterHolder completer;
    public Size targetSize;
    public boolean provided;
    public Implementation implementation;

    public void reset() {
    }

    /**
     * Never provides a surface, unlike CameraX, which can.
     */
    public boolean tryToComplete() {
        return false;
    }

    public static class Implementation {
        public SurfaceView surfaceView;
    }
}
