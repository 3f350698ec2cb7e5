/*
 * Serves the settings screen, with behaviour chosen by kind. Kind 0 acts like pressing back. Any
 * other kind flips the list-solutions setting, saves the settings, and updates the label that
 * shows the choice.
 */
package app.ui.callbacks;

import android.widget.TextView;

import com.msydapps.mofang.R;

import settings.AppSettings;
import cytanex.cubex.ui.SettingsActivity;
import storage.SettingsStore;

public final class ToggleSolutionsTask implements Runnable {

    public final int kind;

    public final SettingsActivity activity;

    public ToggleSolutionsTask(SettingsActivity activity, int kind) {
        this.kind = kind;

        this.activity = activity;

    }

    @Override
    public final void run() {

        int i9 = this.kind;
        SettingsActivity settingsActivity = this.activity;

        switch (i9) {
            case 0:
                settingsActivity.onBackPressed();
                break;
            default:
                TextView textView = SettingsActivity.paletteLabel;
                // The setting is flipped before saving; a failed save is only printed, and the new
                // value stays in memory and still drives the label.
                AppSettings.listSolutions = !AppSettings.listSolutions;
                try {
                    SettingsStore.save(settingsActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The label shows list_solutions when the flag is now true and immediate_solution
                // otherwise.
                settingsActivity.advSolverActionOptLabel.setText(settingsActivity.getResources()
                        .getString(AppSettings.listSolutions ? R.string.list_solutions : R.string.immediate_solution));
                settingsActivity.advSolverActionOptLabel.animate()
                        .alpha(1.0f).setDuration(150).start();
                break;
        }

    }
}
