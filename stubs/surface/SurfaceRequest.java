// Stand-in for CameraX SurfaceRequest; signature only.
package surface;

import android.util.Size;

import app.puzzle.CompleterHolder;

public class SurfaceRequest {
    public Size resolution;
    public CompleterHolder resultCompleter;

    public void cancel() {
    }
}
