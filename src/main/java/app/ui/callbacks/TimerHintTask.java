package app.ui.callbacks;

import com.msydapps.mofang.R;

import cytanex.cubex.ui.CubeTimer;

// CubeTimer UI state tasks: guide label, ready state and overlay reveal
public final class TimerHintTask implements Runnable {
    public final CubeTimer timer;
    public final int kind;

    public TimerHintTask(CubeTimer timer, int kind) {
        this.kind = kind;
        this.timer = timer;
    }

    @Override
    public final void run() {
        int k = this.kind;
        CubeTimer ct = this.timer;
        switch (k) {
            case 0: {
                // Set status label text based on current input state
                int e = ct.inputController.nextState;
                if (e == 0) {
                    throw null;
                }
                if (e == 1) {
                    ct.guideLabel.setText(ct.getResources().getString(R.string.place_hands));
                } else if (e == 2) {
                    ct.guideLabel.setText(ct.getResources().getString(R.string.place_both_hands));
                } else if (e == 3) {
                    ct.guideLabel.setText(ct.getResources().getString(R.string.hold_hands));
                } else if (e == 4) {
                    ct.guideLabel.setText(ct.getResources().getString(R.string.release_to_start));
                } else if (e == 5) {
                    ct.guideLabel.setText(ct.getResources().getString(R.string.place_to_stop));
                }
                ct.guideLabel.animate().alpha(1f).setDuration(100).start();
                return;
            }
            case 1: {
                // Show the ready state
                ct.showReadyState();
                return;
            }
            default: {
                // Fade out the loading bar, fade in the overlay and enable the timer area
                ct.loadingBar.animate().alpha(0f).setDuration(150);
                ct.timerOverlay.animate().alpha(1f).setDuration(150);
                // Timer input is enabled only here, together with the overlay reveal.
                ct.timerArea.setEnabled(true);
                return;
            }
        }
    }
}
