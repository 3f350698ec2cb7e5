/*
 * Selects one of two solver options when its row is tapped, with the mode fixed at construction. A
 * click sets the static AppSettings.advancedSolver flag, persists it through SettingsStore.save
 * and then redraws both options. Both radio buttons and both container backgrounds are set on each
 * click, so the pair stays exclusive whichever row is tapped.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.msydapps.mofang.R;

import settings.AppSettings;
import storage.SettingsStore;
import cytanex.cubex.ui.SettingsActivity;

/**
 * Switches the selected solver type (advanced vs. Fridrich) and refreshes the
 * visual selection state of both option containers and radio buttons.
 *
 * <p>{@link #mode} = 0 picks the advanced solver, any other value picks
 * the Fridrich method. The chosen flag is persisted via
 * {@link SettingsStore}.</p>
 */
public final class SolverChoiceClickListener implements View.OnClickListener {

    public final int mode;
    public final SettingsActivity activity;
    public final RadioButton advancedButton;
    public final RadioButton fridrichButton;
    public final LinearLayout advancedContainer;
    public final LinearLayout fridrichContainer;

    public SolverChoiceClickListener(SettingsActivity activity, RadioButton advancedButton,
                                     RadioButton fridrichButton,
                                     LinearLayout advancedContainer,
                                     LinearLayout fridrichContainer,
                                     int mode) {
        this.mode = mode;
        this.activity = activity;
        this.advancedButton = advancedButton;
        this.fridrichButton = fridrichButton;
        this.advancedContainer = advancedContainer;
        this.fridrichContainer = fridrichContainer;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 means the advanced option; every other value takes the Fridrich branch.
        if (mode == 0) {
            // advanced solver selected
            AppSettings.advancedSolver = true;
            // The save runs after the flag changes, so the stored value is the new one; a failure
            // is printed and the screen is still updated.
            try {
                SettingsStore.save(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            advancedButton.setChecked(true);
            fridrichButton.setChecked(false);
            advancedContainer.setBackgroundResource(R.drawable.container_selected_bg);
            fridrichContainer.setBackgroundResource(R.drawable.container_bg);
            // Passes the chosen option's string resource together with the activity's
            // selectedSolverOptLabel.
            com.google.android.gms.internal.play_billing.p1_2.v(activity, R.string.advanced_solver, activity.selectedSolverOptLabel);
        } else {
            // Fridrich solver selected
            AppSettings.advancedSolver = false;
            // As in the other branch, a failed save does not stop the visual update below.
            try {
                SettingsStore.save(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            advancedButton.setChecked(false);
            fridrichButton.setChecked(true);
            advancedContainer.setBackgroundResource(R.drawable.container_bg);
            fridrichContainer.setBackgroundResource(R.drawable.container_selected_bg);
            com.google.android.gms.internal.play_billing.p1_2.v(activity, R.string.fridrich_solver, activity.selectedSolverOptLabel);
        }
    }
}
