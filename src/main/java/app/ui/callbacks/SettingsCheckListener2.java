/*
 * Writes a checkbox's new state into one static AppSettings flag, then persists settings through
 * SettingsStore.save with the host activity. The mode picks which flag is set and which activity
 * type the host is cast to.
 */
package app.ui.callbacks;

import android.widget.CompoundButton;

import base.BaseActivity;
import cytanex.cubex.ui.CameraInput;
import cytanex.cubex.ui.SettingsActivity;
import settings.AppSettings;
import storage.SettingsStore;

public final class SettingsCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 sets stripAlgorithm and 1 sets followCube, both with a SettingsActivity host; any other
     * value sets calibrationBoxChecked with a CameraInput host.
     */
    public final int mode;
    public final BaseActivity host;

    public SettingsCheckListener2(BaseActivity settingsActivity, int mode) {
        this.mode = mode;
        this.host = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.mode;
        BaseActivity owner = this.host;
        switch (i) {
            case 0: {
                // A host of the wrong type makes this cast throw ClassCastException before the
                // flag changes.
                SettingsActivity settingsActivity = (SettingsActivity) owner;
                // The flag is set before saving, so it keeps the new value in memory even if the
                // save throws.
                AppSettings.stripAlgorithm = isChecked;
                try {
                    SettingsStore.save(settingsActivity);
                    return;
                } catch (Exception x) {
                    x.printStackTrace();
                    return;
                }
            }
            case 1: {
                SettingsActivity settingsActivity = (SettingsActivity) owner;
                AppSettings.followCube = isChecked;
                try {
                    SettingsStore.save(settingsActivity);
                    return;
                } catch (Exception x2) {
                    x2.printStackTrace();
                    return;
                }
            }
            default: {
                CameraInput cameraInput = (CameraInput) owner;
                AppSettings.calibrationBoxChecked = isChecked;
                try {
                    SettingsStore.save(cameraInput);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
        }
    }
}
