/*
 * Runnable that opens the settings screen's color picker for the view it was built with. Every
 * mode, 0 through 5 and any other value, makes the same showColorPicker(view) call. The mode
 * therefore does not change behaviour, and only the stored view decides what the picker works on.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.TextView;

import cytanex.cubex.ui.SettingsActivity;

public final class SettingsClickTask implements Runnable {
    public SettingsClickTask(SettingsActivity settingsActivity, View view, int i) {
        this.mode = i;
        this.activity = settingsActivity;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        View view = this.view;
        SettingsActivity settingsActivity = this.activity;
        // Because the branch taken does not matter, the only input that changes the outcome is the
        // view given to the constructor, so each target view needs its own instance.
        switch (i) {
            case 0:
                TextView textView = SettingsActivity.paletteLabel;
                settingsActivity.showColorPicker(view);
                return;
            case 1:
                TextView textView2 = SettingsActivity.paletteLabel;
                settingsActivity.showColorPicker(view);
                return;
            case 2:
                TextView textView3 = SettingsActivity.paletteLabel;
                settingsActivity.showColorPicker(view);
                return;
            case 3:
                TextView textView4 = SettingsActivity.paletteLabel;
                settingsActivity.showColorPicker(view);
                return;
            case 4:
                TextView textView5 = SettingsActivity.paletteLabel;
                settingsActivity.showColorPicker(view);
                return;
            default:
                TextView textView6 = SettingsActivity.paletteLabel;
                settingsActivity.showColorPicker(view);
                return;
        }
    }

    public final int mode;
    public final SettingsActivity activity;
    /**
     * Fixed at construction and handed unchanged to showColorPicker on every run.
     */
    public final View view;
}
