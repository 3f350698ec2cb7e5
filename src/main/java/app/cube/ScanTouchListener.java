package app.cube;

import android.view.MotionEvent;
import android.view.View;

import cytanex.cubex.ui.CameraInput;

/** Touches on the sliding face strip of the camera screen; they pass through. */
public final class ScanTouchListener implements View.OnTouchListener {
    public final CameraInput cameraInput;

    public ScanTouchListener(CameraInput cameraInput) {
        this.cameraInput = cameraInput;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
