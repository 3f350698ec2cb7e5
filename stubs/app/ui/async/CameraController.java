// Stand-in for CameraX Camera2CameraImpl; signature only.
package app.ui.async;

import java.util.ArrayList;
import java.util.Collection;

import helpers.StateError;

public class CameraController {
    public Session session = new Session();
    public int cameraState;
    public Tracker tracker = new Tracker();
    public Info info = new Info();

    /**
     * Stores nothing, so cameraState stays unchanged, whereas CameraX's setState moves the camera.
     */
    public void setState(int state) {
    }

    public void debugLog(String message, Throwable error) {
    }

    public void setStateWithError(int state, StateError error, boolean notify) {
    }

    public static class Session {
        public int state;
    }

    public static class Tracker {
        public Collection activeConfigs() {
            return new ArrayList();
        }
    }

    public static class Info {
        public String cameraId;
    }
}
