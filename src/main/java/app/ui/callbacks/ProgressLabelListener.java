/*
 * Turns speed seek bar movements into a labelled delay, either on the settings screen (mode 0) or
 * on the solve screen (any other mode). Only user-driven changes are handled. The progress is
 * snapped down to a multiple of 50, shown as milliseconds with 250 added, and tagged as fast,
 * medium or slow. Each branch remembers the last snapped value so that the labels update and the
 * device vibrates only when the step actually changes.
 */
package app.ui.callbacks;

import android.widget.SeekBar;
import android.widget.TextView;

import com.msydapps.mofang.R;

import com.google.android.gms.internal.play_billing.p1_2;
import app.cube.CubeHelper;
import cytanex.cubex.ui.SettingsActivity;
import cytanex.cubex.ui.SolveUI;

public final class ProgressLabelListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    /**
     * The type of target depends on mode: a SettingsActivity for mode 0 and a SolveUI otherwise.
     */
    public final e.n_2 target;
    public final TextView timeLabel;
    public final TextView speedLabel;

    public ProgressLabelListener(e.n_2 target, TextView timeLabel, TextView speedLabel, int mode) {
        this.mode = mode;
        this.target = target;
        this.timeLabel = timeLabel;
        this.speedLabel = speedLabel;
    }

    // SeekBar.OnSeekBarChangeListener
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int mode = this.mode;
        TextView speedLabel = this.speedLabel;
        TextView timeLabel = this.timeLabel;
        e.n_2 target = this.target;
        switch(mode) {
            case 0:
                // Calling setProgress from code triggers this callback again with fromUser false,
                // so the snap below does not recurse.
                if (fromUser) {
                    // Integer division floors to a step. For example, 437 / 50 = 8, and 8 * 50 =
                    // 400, so the label reads "650 ms" and, since 400 is between 251 and 1000,
                    // "medium".
                    int quantized = seekBar.getProgress() / 50 * 50;
                    seekBar.setProgress(quantized);
                    SettingsActivity activity = (SettingsActivity) target;
                    // This is compared with the snapped progress, not the raw drag value, so a
                    // drag within one 50-wide step does not vibrate again.
                    if (activity.pendingValue != seekBar.getProgress()) {
                        timeLabel.setText((seekBar.getProgress() + 250) + " ms");
                        if (seekBar.getProgress() <= 250) {
                            // In the settings branch, the speed word is written both to the label
                            // passed in and to the activity's own speedLabel, so the two stay in
                            // step.
                            p1_2.v(activity, R.string.fast, speedLabel);
                            p1_2.v(activity, R.string.fast, activity.speedLabel);
                        } else if (seekBar.getProgress() <= 1000) {
                            p1_2.v(activity, R.string.medium, speedLabel);
                            p1_2.v(activity, R.string.medium, activity.speedLabel);
                        } else {
                            p1_2.v(activity, R.string.slow, speedLabel);
                            p1_2.v(activity, R.string.slow, activity.speedLabel);
                        }
                        CubeHelper.vibrate(activity);
                    }
                    // The value is stored even when it did not change, which keeps it equal to
                    // what the bar now shows.
                    activity.pendingValue = quantized;
                    return;
                }
                return;
            default:
                if (fromUser) {
                    int quantized = seekBar.getProgress() / 50 * 50;
                    seekBar.setProgress(quantized);
                    SolveUI ui = (SolveUI) target;
                    if (ui.savedSpeedProgress != seekBar.getProgress()) {
                        timeLabel.setText((seekBar.getProgress() + 250) + " ms");
                        // In this branch, medium reaches up to 1000, as in the settings
                        // branch.
                        CharSequence speedText = seekBar.getProgress() <= 250
                                ? ui.getResources().getString(R.string.fast)
                                : (seekBar.getProgress() <= 1000
                                ? ui.getResources().getString(R.string.medium)
                                : ui.getResources().getString(R.string.slow));
                        speedLabel.setText(speedText);
                        CubeHelper.vibrate(ui.getApplicationContext());
                    }
                    // SolveUI keeps its own last value, separate from the settings screen's
                    // pendingValue.
                    ui.savedSpeedProgress = quantized;
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
