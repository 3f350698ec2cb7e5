/*
 * Handles a click in one of three activities, picked by mode. For ManualInput it toggles
 * viewChanged, disables or restores the previous and next buttons, shrinks the view toggle button
 * and posts ManualInputAction steps after 150 ms. For SolveUI it opens the solverpop popup menu.
 * For TimerStats it shows a toast when there are no solves, and otherwise builds a non-cancelable
 * statistics dialog filled from timerStats.stats.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.msydapps.mofang.R;

import base.BaseActivity;
import cytanex.cubex.ui.ManualInput;
import cytanex.cubex.ui.SolveUI;
import cytanex.cubex.ui.TimerStats;
import cytanex.cubex.utils.TimesAndStatsArchive;

public final class ActionClickListener implements View.OnClickListener {
	/**
	 * Selects the behaviour: 0 casts target to ManualInput, 1 to SolveUI, and any other value to
	 * TimerStats, so a mismatched activity fails the cast when the click arrives.
	 */
	public final int mode;
	public final BaseActivity target;

	public ActionClickListener(BaseActivity target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public void onClick(View view) {
		switch (mode) {
			case 0:
				ManualInput input = (ManualInput) target;
				// Clicks are ignored while either animation is running, so the view toggle cannot
				// overlap a button or cube animation.
				if (!input.nextButtonAnimListener.animating && !input.cubeAnimListener.animating) {
					// Disabled before toggling so that taps during the 150 ms transition are not
					// taken; nothing in this listener enables it again.
					input.changeViewButton.setEnabled(false);
					Handler delayHandler;
					// This assignment flips viewChanged and tests the new value. True disables
					// both navigation buttons; false restores them.
					if (input.viewChanged = !input.viewChanged) {
						input.nextButtonLayout.setEnabled(false);
						input.nextButtonLayout.setAlpha(0.5F);
						input.previousButtonLayout.setEnabled(false);
						input.previousButtonLayout.setAlpha(0.5F);
						// Shrinks the toggle button to zero scale over 150 ms, and action 13 is
						// posted with the same delay so it runs once the shrink has had time to
						// end.
						input.changeViewButton.animate().scaleX(0.0F).scaleY(0.0F).setDuration(150L).start();
						Handler handler = new Handler();
						ManualInputAction runnable = new ManualInputAction(input, 13);
						handler.postDelayed(runnable, 150L);
					} else {
						// touchCountB at 0 keeps previous disabled and at 5 keeps next disabled;
						// for example at 0 only the next button comes back.
						if (input.touchCountB != 0) {
							input.previousButtonLayout.setEnabled(true);
							input.previousButtonLayout.setAlpha(1.0F);
						}
						if (input.touchCountB != 5) {
							input.nextButtonLayout.setEnabled(true);
							input.nextButtonLayout.setAlpha(1.0F);
						}
						input.changeViewButton.animate().scaleX(0.0F).scaleY(0.0F).setDuration(150L).start();
						Handler handler = new Handler();
						ManualInputAction delayedRunnable = new ManualInputAction(input, 14);
						handler.postDelayed(delayedRunnable, 150L);
					}
					// Action 15 is posted on both branches, with the same 150 ms delay as action
					// 13 or 14.
					delayHandler = new Handler();
					ManualInputAction r = new ManualInputAction(input, 15);
					delayHandler.postDelayed(r, 150L);
				}
				break;

			case 1:
				SolveUI solveUI = (SolveUI) target;
				// Anchored to the SolAnchor view rather than the clicked view; picks from the
				// solverpop menu go to MenuClickListener mode 2.
				PopupMenu popupMenu = new PopupMenu(solveUI, solveUI.findViewById(R.id.SolAnchor));
				popupMenu.getMenuInflater().inflate(R.menu.solverpop, popupMenu.getMenu());
				popupMenu.setOnMenuItemClickListener(new MenuClickListener(solveUI, 2));
				popupMenu.show();
				break;

			default:
				TimerStats timerStats = (TimerStats) target;
				// With zero solves there are no figures to show, so only a short toast appears and
				// no dialog is built.
				if (timerStats.stats.TotalSolves == 0) {
					Toast.makeText(timerStats, timerStats.getResources().getString(R.string.no_stats), Toast.LENGTH_SHORT).show();
				} else {

					View dialogView = LayoutInflater.from(timerStats).inflate(R.layout.statistics_dialog, null);
					AlertDialog.Builder builder = new AlertDialog.Builder(timerStats);
					builder.setView(dialogView);
					AlertDialog dialog = builder.create();
					// Back presses and outside touches do not close it; the close button below
					// gets a TimerStatsClickListener for that.
					dialog.setCancelable(false);
					// A fully transparent window background leaves only the inflated layout drawn,
					// without the default dialog background.
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

					View okButton = dialogView.findViewById(R.id.CloseButton);
					TimerStatsClickListener listener = new TimerStatsClickListener(timerStats, dialog, 0);
					okButton.setOnClickListener(listener);

					// Headings use the sans typeface in bold: the title at 20 sp and the six
					// headings below at 14 sp.
					TextView title = dialogView.findViewById(R.id.Tit);
					title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
					title.setTypeface(timerStats.sansTypeface, Typeface.BOLD);

					TextView totalSolvesHeading = dialogView.findViewById(R.id.TotalSolvesHeading);
					totalSolvesHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
					totalSolvesHeading.setTypeface(timerStats.sansTypeface, Typeface.BOLD);

					TextView bestHeading = dialogView.findViewById(R.id.BestHeading);
					bestHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
					bestHeading.setTypeface(timerStats.sansTypeface, Typeface.BOLD);

					TextView worstHeading = dialogView.findViewById(R.id.WorstHeading);
					worstHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
					worstHeading.setTypeface(timerStats.sansTypeface, Typeface.BOLD);

					TextView averageHeading = dialogView.findViewById(R.id.AverageHeading);
					averageHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
					averageHeading.setTypeface(timerStats.sansTypeface, Typeface.BOLD);

					TextView medianHeading = dialogView.findViewById(R.id.MedianHeading);
					medianHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
					medianHeading.setTypeface(timerStats.sansTypeface, Typeface.BOLD);

					TextView standardDeviationHeading = dialogView.findViewById(R.id.StandardDeviationHead);
					standardDeviationHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
					standardDeviationHeading.setTypeface(timerStats.sansTypeface, Typeface.BOLD);

					// The solve count is a plain number, so it keeps the sans typeface at 20 sp,
					// while the five time values below use the digi typeface at 25 sp.
					TextView totalSolvesValue = dialogView.findViewById(R.id.TotalSolves);
					totalSolvesValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
					totalSolvesValue.setTypeface(timerStats.sansTypeface, Typeface.BOLD);
					totalSolvesValue.setText(String.valueOf(timerStats.stats.TotalSolves));

					TextView bestValue = dialogView.findViewById(R.id.Best);
					bestValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
					bestValue.setTypeface(timerStats.digiTypeface, Typeface.BOLD);
					// millisToString output gets a space on each side of every colon; a string
					// such as "1:05.30" would show as "1 : 05.30".
					bestValue.setText(TimesAndStatsArchive.millisToString(timerStats.stats.Best).replace(":", " : "));

					TextView worstValue = dialogView.findViewById(R.id.Worst);
					worstValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
					worstValue.setTypeface(timerStats.digiTypeface, Typeface.BOLD);
					worstValue.setText(TimesAndStatsArchive.millisToString(timerStats.stats.Worst).replace(":", " : "));

					TextView averageValue = dialogView.findViewById(R.id.Average);
					averageValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
					averageValue.setTypeface(timerStats.digiTypeface, Typeface.BOLD);
					averageValue.setText(TimesAndStatsArchive.millisToString(timerStats.stats.Average).replace(":", " : "));

					TextView medianValue = dialogView.findViewById(R.id.Median);
					medianValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
					medianValue.setTypeface(timerStats.digiTypeface, Typeface.BOLD);
					medianValue.setText(TimesAndStatsArchive.millisToString(timerStats.stats.Median).replace(":", " : "));

					TextView standardDeviationValue = dialogView.findViewById(R.id.StandardDeviation);
					standardDeviationValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
					standardDeviationValue.setTypeface(timerStats.digiTypeface, Typeface.BOLD);
					standardDeviationValue.setText(TimesAndStatsArchive.millisToString(timerStats.stats.StandardDeviation).replace(":", " : "));

					// Showing a dialog on a finishing activity can fail because its window is
					// going away, so it is skipped then.
					if (!timerStats.isFinishing()) {
						dialog.show();
					}
				}
		}
	}
}
