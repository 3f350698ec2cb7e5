// Stand-in for CameraX's camera2 focus-metering control (the AF-mode wait of AfModeResultCheck); signature only.
package app.ui.async;

import completion.ActionCallback;

public class CameraSession {
    public ActionCallback afModeCallback;
}
