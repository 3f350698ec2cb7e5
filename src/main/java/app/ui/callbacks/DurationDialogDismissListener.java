/*
 * When the duration dialog closes, this turns the seek bar position into the animation duration,
 * saves it, sends it to the cube web view and resumes playback if playback had been auto-playing.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.widget.SeekBar;

import settings.AppSettings;
import storage.SettingsStore;
import cytanex.cubex.ui.SolveUI;

public final class DurationDialogDismissListener implements DialogInterface.OnDismissListener {
    public final SolveUI ui;
    public final SeekBar seekBar;

    public DurationDialogDismissListener(SolveUI ui, SeekBar seekBar) {
        this.ui = ui;
        this.seekBar = seekBar;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        SolveUI ui = this.ui;
        // A progress of 500 stores 750.
        AppSettings.animationSpeed = seekBar.getProgress() + 250;
        try {
            SettingsStore.save(ui);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed save is only logged, and the web view still gets the new duration.
        ui.cubeWebView.evaluateJavascript("cube.setDuration(" + AppSettings.animationSpeed + ");", null);
        if (ui.wasAutoPlayingSpeed) {
            ui.startPlay(null);
        }
    }
}
