// Stand-in for CameraX CameraSelector.Builder: selectFacing = requireLensFacing (1 back, 0 front).
package common;

import capture.LensSelector;

public class ResultFuture {
    /**
     * Defaults to back, unlike CameraX's unfiltered builder.
     */
    private int facing = 1;

    public ResultFuture(int kind) {
    }

    public void selectFacing(int lensFacing) {
        facing = lensFacing;
    }

    public LensSelector build() {
        return facing == 1 ? LensSelector.PRIMARY_CAMERA : LensSelector.SECONDARY_CAMERA;
    }
}
