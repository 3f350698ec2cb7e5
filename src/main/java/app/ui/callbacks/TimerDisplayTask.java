package app.ui.callbacks;

import cytanex.cubex.ui.CubeTimer;

// Timer digit updates (kind 0) and hint fade-out (other kinds)
public final class TimerDisplayTask implements Runnable {
    public final CubeTimer timer;
    public final int kind;

    public TimerDisplayTask(CubeTimer timer, int kind) {
        this.kind = kind;
        this.timer = timer;
    }

    @Override
    public final void run() {
        int k = this.kind;
        CubeTimer ct = this.timer;
        switch (k) {
            case 0: {
                // Update the timer digit text views with zero-padded values
                ct.minsText.setText(ct.solveMinutes > 9 ? Integer.toString(ct.solveMinutes) : "0" + ct.solveMinutes);
                ct.secsText.setText(ct.solveSeconds > 9 ? Integer.toString(ct.solveSeconds) : "0" + ct.solveSeconds);
                // Hundredths of the millisecond count, so 340 shows "34" and 50 shows "05".
                ct.millisText.setText(ct.solveMillis < 100 ? "0" + ct.solveMillis / 10 : Integer.toString(ct.solveMillis / 10));
                return;
            }
            default: {
                // Fade out hint text over 100ms
                ct.hintText.animate().alpha(0f).setDuration(100);
                return;
            }
        }
    }
}
