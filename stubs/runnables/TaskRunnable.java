// Stand-in for a CameraX runnable that reports a session error to its listener; signature only.
package runnables;

import camera.ErrorListener;
import camera.SchemeCheckedListener;

public class TaskRunnable implements Runnable {
    public TaskRunnable(ErrorListener listener, int kind, SchemeCheckedListener config) {
    }

    @Override
    public void run() {
    }
}
