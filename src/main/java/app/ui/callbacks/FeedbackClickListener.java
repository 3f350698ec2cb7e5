/*
 * Handles the buttons of a settings dialog: modes 0 to 5 only dismiss it, and any other mode opens
 * the feedback form in a browser through an ACTION_VIEW intent.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.msydapps.mofang.R;

import cytanex.cubex.ui.SettingsActivity;

public final class FeedbackClickListener implements View.OnClickListener {
	public final int mode;
	public final SettingsActivity activity;
	public final AlertDialog dialog;

	public FeedbackClickListener(SettingsActivity activity, AlertDialog dialog, int mode) {
		this.mode = mode;
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		TextView randomStateLabel = SettingsActivity.paletteLabel;
		switch (mode) {
			case 0:

				// Dismissal is skipped once the activity is finishing.
				if (!activity.isFinishing())
					dialog.dismiss();
				break;

			case 1:

				if (!activity.isFinishing())
					dialog.dismiss();
				break;

			case 2:

				if (!activity.isFinishing())
					dialog.dismiss();
				break;

			case 3:

				if (!activity.isFinishing())
					dialog.dismiss();
				break;

			case 4:

				if (!activity.isFinishing())
					dialog.dismiss();
				break;

			case 5:

				if (!activity.isFinishing())
					dialog.dismiss();
				break;

			default:

				try {
					// If no app can handle the intent, startActivity throws, the toast reports the
					// missing browser, and the dialog stays open because the dismiss below is
					// skipped.
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://forms.example/feedback")));
					if (!activity.isFinishing())
						dialog.dismiss();
				} catch (Exception ee) {
					Toast.makeText(activity, activity.getResources().getString(R.string.no_browsers), Toast.LENGTH_LONG).show();
				}
				break;
		}
	}
}
