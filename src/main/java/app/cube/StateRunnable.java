/*
 * Carries out one pad event for a HoldTimerController, chosen by index: 0 and 2 are left and right
 * releases, 1 and 3 are left and right presses, and 4 or any other index shows the three-finger
 * warning. The left and right cases mirror each other, each writing its own down flag and reading
 * the other's. They read and write the controller's state, down flags and timer, and call the
 * Dispatcher held in the controller's host field.
 */
package app.cube;

import android.view.View;
import app.misc.Dispatcher;
import app.ui.callbacks.CubeTimerAction;

import cytanex.cubex.ui.CubeTimer;

import java.util.Timer;

public final class StateRunnable implements Runnable {
    public final int index;
    public final HoldTimerController owner;

    public StateRunnable(HoldTimerController owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        HoldTimerController controller = owner;
        Dispatcher machine = controller.host;
        switch (index) {
            case 0:
                controller.leftDown = false;
                int state = controller.state;
                // A release during the hold (1) cancels it back to 4 and hides the progress bar; a
                // release in 2 moves to 3 and posts CubeTimerAction 17; in 4 or 3 only nextState
                // changes.
                if (state == 1) {
                    controller.reset();
                    CubeTimer host = (CubeTimer) machine.payload;
                    host.progressBar.setVisibility(View.INVISIBLE);
                    host.progressBar.setProgress(0);
                } else if (state == 2) {
                    controller.state = 3;
                    controller.nextState = 5;
                    CubeTimer host2 = (CubeTimer) machine.payload;
                    host2.runOnUiThread(new CubeTimerAction(host2, 17));
                } else if (state == 4) {
                    controller.nextState = 1;
                } else if (state == 3) {
                    controller.nextState = 5;
                }
                machine.postTimerUpdate();
                break;
            case 1:
                controller.leftDown = true;
                // Both pads are now down. From 4 this arms the one-second hold: pressing left then
                // right gives 4 to 1, and a second later startTimer gives 2. In 3 it resets and
                // calls saveSolve.
                if (controller.rightDown) {
                    state = controller.state;
                    if (state != 4) {
                        if (state == 3) {
                            controller.reset();
                            machine.saveSolve();
                        }
                        // Returning skips postTimerUpdate: on the saveSolve path reset has already
                        // called it, and in 1 or 2 the state did not change.
                        return;
                    }
                    controller.state = 1;
                    controller.nextState = 3;
                    controller.timer = new Timer();
                    controller.timer.schedule(new StateTimerTask(controller, 1), 1000);
                    machine.startProgress();
                } else {
                    // With the other pad up, a press in 3 returns early, so nextState stays 5.
                    if (controller.state == 3) {
                        return;
                    }
                    controller.nextState = 2;
                }
                machine.postTimerUpdate();
                break;
            case 2:
                controller.rightDown = false;
                state = controller.state;
                if (state == 1) {
                    controller.reset();
                    CubeTimer host = (CubeTimer) machine.payload;
                    host.progressBar.setVisibility(View.INVISIBLE);
                    host.progressBar.setProgress(0);
                } else if (state == 2) {
                    controller.state = 3;
                    controller.nextState = 5;
                    CubeTimer host2 = (CubeTimer) machine.payload;
                    host2.runOnUiThread(new CubeTimerAction(host2, 17));
                } else if (state == 4) {
                    controller.nextState = 1;
                } else if (state == 3) {
                    controller.nextState = 5;
                }
                machine.postTimerUpdate();
                break;
            case 3:
                controller.rightDown = true;
                if (controller.leftDown) {
                    state = controller.state;
                    if (state != 4) {
                        if (state == 3) {
                            controller.reset();
                            machine.saveSolve();
                        }
                        return;
                    }
                    controller.state = 1;
                    controller.nextState = 3;
                    controller.timer = new Timer();
                    // Passes task index 0 where the left case passes 1; StateTimerTask handles
                    // both alike.
                    controller.timer.schedule(new StateTimerTask(controller, 0), 1000);
                    machine.startProgress();
                } else {
                    if (controller.state == 3) {
                        return;
                    }
                    controller.nextState = 2;
                }
                machine.postTimerUpdate();
                break;
            // Cancels from either pad, 4 for left and 5 for right, take the same warning path.
            case 4:
                HoldTimerController.showThreeFingerWarning(controller);
                break;
            default:
                HoldTimerController.showThreeFingerWarning(controller);
                break;
        }
    }
}
