/*
 * Fires once on the controller's Timer thread when the hold delay ends and calls
 * HoldTimerController.startTimer; both index values take the same path.
 */
package app.cube;

import java.util.TimerTask;

public final class StateTimerTask extends TimerTask {
    public final int index;
    public final HoldTimerController owner;

    public StateTimerTask(HoldTimerController owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (index == 0) {
            HoldTimerController.startTimer(owner);
        } else {
            HoldTimerController.startTimer(owner);
        }
    }
}
