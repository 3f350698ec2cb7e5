/*
 * Applies the cube animation speed chosen in settings. Each mode calls p1_2.v with its label
 * string and vcAnimationSpeedOptLabel, sets AppSettings.vCubeSpeed (0 gives 800, 1 gives 500, 2
 * gives 200, any other mode 85), saves through SettingsStore, and checks its own radio button
 * while clearing the other three. The three slower modes re-enable the algorithm strip switch; the
 * quickest one unchecks and disables it.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.RadioButton;

import com.msydapps.mofang.R;

import cytanex.cubex.ui.SettingsActivity;

import com.google.android.gms.internal.play_billing.p1_2;
import storage.SettingsStore;
import settings.AppSettings;

public final class SpeedRadioListener implements View.OnClickListener {
	public final int mode;
	public final SettingsActivity activity;
	public final RadioButton slowButton;
	public final RadioButton normalButton;
	public final RadioButton fastButton;
	public final RadioButton quickButton;

	public SpeedRadioListener(SettingsActivity activity, RadioButton slowButton, RadioButton normalButton, RadioButton fastButton, RadioButton quickButton, int mode) {
		this.mode = mode;
		this.activity = activity;
		this.slowButton = slowButton;
		this.normalButton = normalButton;
		this.fastButton = fastButton;
		this.quickButton = quickButton;
	}

	@Override
	public void onClick(View view) {
		switch (mode) {
			case 0:
				p1_2.v(activity, R.string.slow, activity.vcAnimationSpeedOptLabel);

				// A failed save is only printed; the new speed is already set in AppSettings for
				// this run.
				AppSettings.vCubeSpeed = 800;
				try {
					SettingsStore.save(activity);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Acts only when the switch was disabled, as after the quick speed, and fades the
				// strip selection back to full opacity over 200 ms.
				if (!activity.stripSwitch.isEnabled()) {
					activity.algorithmStripSelection.animate().alpha(1.0F).setDuration(200).start();
					activity.stripSwitch.setEnabled(true);
				}

				// All four buttons are set explicitly, so exactly one is checked after any click.
				slowButton.setChecked(true);
				normalButton.setChecked(false);
				fastButton.setChecked(false);
				quickButton.setChecked(false);
				break;

			case 1:
				p1_2.v(activity, R.string.normal, activity.vcAnimationSpeedOptLabel);

				AppSettings.vCubeSpeed = 500;
				try {
					SettingsStore.save(activity);
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (!activity.stripSwitch.isEnabled()) {
					activity.algorithmStripSelection.animate().alpha(1.0F).setDuration(200).start();
					activity.stripSwitch.setEnabled(true);
				}

				slowButton.setChecked(false);
				normalButton.setChecked(true);
				fastButton.setChecked(false);
				quickButton.setChecked(false);
				break;

			case 2:
				p1_2.v(activity, R.string.fast, activity.vcAnimationSpeedOptLabel);

				AppSettings.vCubeSpeed = 200;
				try {
					SettingsStore.save(activity);
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (!activity.stripSwitch.isEnabled()) {
					activity.algorithmStripSelection.animate().alpha(1.0F).setDuration(200).start();
					activity.stripSwitch.setEnabled(true);
				}

				slowButton.setChecked(false);
				normalButton.setChecked(false);
				fastButton.setChecked(true);
				quickButton.setChecked(false);
				break;

			default:
				p1_2.v(activity, R.string.quick, activity.vcAnimationSpeedOptLabel);

				AppSettings.vCubeSpeed = 85;
				try {
					SettingsStore.save(activity);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// At speed 85 the strip switch is unchecked and disabled, and its selection fades
				// to half opacity; the isEnabled check skips this when the switch is already
				// disabled.
				if (activity.stripSwitch.isEnabled()) {
					activity.algorithmStripSelection.animate().alpha(0.5F).setDuration(200).start();
					activity.stripSwitch.setChecked(false);
					activity.stripSwitch.setEnabled(false);
				}
				slowButton.setChecked(false);
				normalButton.setChecked(false);
				fastButton.setChecked(false);
				quickButton.setChecked(true);
		}
	}
}
