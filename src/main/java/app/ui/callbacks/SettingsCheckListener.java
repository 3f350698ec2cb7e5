/*
 * Reacts to the custom-color switch on the settings screen by saving the choice, enabling or
 * graying out the six color swatches and their label, and painting the swatches from one of two
 * shared color lists. The checked state reads SharedState.recentList and the unchecked state
 * SharedState.moveHistory. Either list is replaced by six default colors and saved again when it
 * holds fewer than six entries, so the six get calls that follow stay in range. Storage errors are
 * printed and do not stop the screen update.
 */
package app.ui.callbacks;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.msydapps.mofang.R;

import settings.AppSettings;

import app.cube.SharedState;

import cytanex.cubex.ui.SettingsActivity;

import storage.SettingsStore;

import java.util.ArrayList;
import java.util.Arrays;

// Toggles between the custom and the default color scheme in the settings screen.
public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {


    public final SettingsActivity settingsActivity;
    public final TextView customLabel;
    public final TextView hintView;
    /**
     * The six swatch views map in order to list indices 0 to 5 when they are colored.
     */
    public final View swatch0;
    public final View swatch1;
    public final View swatch2;
    public final View swatch3;
    public final View swatch4;
    public final View swatch5;

    public SettingsCheckListener(SettingsActivity settingsActivity, View swatch0, View swatch1, View swatch2, View swatch3, View swatch4, View swatch5, TextView customLabel, TextView hintView) {
        this.settingsActivity = settingsActivity;
        this.swatch0 = swatch0;
        this.swatch1 = swatch1;
        this.swatch2 = swatch2;
        this.swatch3 = swatch3;
        this.swatch4 = swatch4;
        this.swatch5 = swatch5;
        this.customLabel = customLabel;
        this.hintView = hintView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TextView textView = SettingsActivity.paletteLabel;
        SettingsActivity settingsActivity = this.settingsActivity;
        settingsActivity.getClass();
        // The flag is set before saving so the stored settings hold the new choice.
        AppSettings.customColorScheme = isChecked;
        // A failed save is only printed; the switch and the screen still change, so the stored
        // value can lag behind what is shown.
        try {
            SettingsStore.save(settingsActivity);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        View view = this.swatch0;
        view.setEnabled(isChecked);
        View view2 = this.swatch1;
        view2.setEnabled(isChecked);
        View view3 = this.swatch2;
        view3.setEnabled(isChecked);
        View view4 = this.swatch3;
        view4.setEnabled(isChecked);
        View view5 = this.swatch4;
        view5.setEnabled(isChecked);
        View view6 = this.swatch5;
        view6.setEnabled(isChecked);
        TextView textView2 = this.customLabel;
        textView2.setEnabled(isChecked);
        textView2.setAlpha(isChecked ? 1.0f : 0.5f);
        // 0 is View.VISIBLE and 8 is View.GONE, so the hint takes no space while the default
        // scheme is active.
        int i = isChecked ? 0 : 8;
        this.hintView.setVisibility(i);
        if (isChecked) {
            // Fades the scheme selector to full opacity over 200 ms; the unchecked branch fades it
            // to half.
            settingsActivity.vcColorSchemeSelection.animate().alpha(1.0f).setDuration(200L).start();
            // The follow switch is enabled only here; turning custom colors off unchecks and
            // disables it.
            settingsActivity.followSwitch.setEnabled(true);
            com.google.android.gms.internal.play_billing.p1_2.v(settingsActivity, R.string.custom, settingsActivity.colorSchemeLabel);
            ArrayList<String> customColors = SharedState.recentList;
            // Reset an incomplete color list to the six default face colors
            if (customColors.size() < 6) {
                String[] defaultColors = {"#00AA00", "#FF6600", "#0061FF", "#FF0000", "#EEDD00", "#EEEEEE"};
                // The short list is replaced, not padded, so any entries it held are dropped; a
                // list of six or more is kept as is and only its first six entries are used.
                SharedState.recentList = new ArrayList<>(Arrays.asList(defaultColors));
                try {
                    SettingsStore.save(settingsActivity);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            // Color.parseColor throws IllegalArgumentException for an entry it cannot parse, which
            // would stop the update partway through the swatches.
            view.setBackgroundColor(Color.parseColor(SharedState.recentList.get(0)));
            view2.setBackgroundColor(Color.parseColor(SharedState.recentList.get(1)));
            view3.setBackgroundColor(Color.parseColor(SharedState.recentList.get(2)));
            view4.setBackgroundColor(Color.parseColor(SharedState.recentList.get(3)));
            view5.setBackgroundColor(Color.parseColor(SharedState.recentList.get(4)));
            view6.setBackgroundColor(Color.parseColor(SharedState.recentList.get(5)));
            return;
        }
        settingsActivity.vcColorSchemeSelection.animate().alpha(0.5f).setDuration(200L).start();
        // Unchecking before disabling leaves the follow switch off, so it cannot stay on while its
        // control is unusable.
        settingsActivity.followSwitch.setChecked(false);
        settingsActivity.followSwitch.setEnabled(false);
        com.google.android.gms.internal.play_billing.p1_2.v(settingsActivity, R.string.default_text, settingsActivity.colorSchemeLabel);
        ArrayList<String> defaultSchemeColors = SharedState.moveHistory;
        // Same repair as the checked branch, applied to the other list.
        if (defaultSchemeColors.size() < 6) {
            String[] fallbackColors = {"#00AA00", "#FF6600", "#0061FF", "#FF0000", "#EEDD00", "#EEEEEE"};
            SharedState.moveHistory = new ArrayList<>(Arrays.asList(fallbackColors));
            try {
                SettingsStore.save(settingsActivity);
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
        view.setBackgroundColor(Color.parseColor(SharedState.moveHistory.get(0)));
        view2.setBackgroundColor(Color.parseColor(SharedState.moveHistory.get(1)));
        view3.setBackgroundColor(Color.parseColor(SharedState.moveHistory.get(2)));
        view4.setBackgroundColor(Color.parseColor(SharedState.moveHistory.get(3)));
        view5.setBackgroundColor(Color.parseColor(SharedState.moveHistory.get(4)));
        view6.setBackgroundColor(Color.parseColor(SharedState.moveHistory.get(5)));
    }
}
