/*
 * Carries a manual-input solve in two steps. Mode 0 solves the entered state, may replace it with
 * a state from CubeHelper.findSolution when the first try fails, dismisses the progress dialog and
 * posts mode 1 through runOnUiThread. Mode 1 acts on cubeState.hasSolution: with a solution it
 * vibrates, then saves a new custom pattern, opens a solver screen or opens PatternSolver, and
 * finishes ManualInput; without one it starts AsyncTaskRunner mode 10 at most once while
 * asyncRunning stays set.
 */
package app.ui.callbacks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Vibrator;

import com.msydapps.mofang.R;

import app.assets.TaskRunnable;
import app.cube.CubeHelper;
import app.cube.SharedState;
import app.ui.async.AsyncTaskRunner;
import storage.SettingsStore;
import settings.AppSettings;
import solver.CubeState;
import cytanex.cubex.ui.KociembaSolver;
import cytanex.cubex.ui.ManualInput;
import cytanex.cubex.ui.PatternSolver;
import cytanex.cubex.ui.PreDefinedPatterns;
import cytanex.cubex.ui.SettingsActivity;
import cytanex.cubex.ui.SolveUI;

import java.util.Map;

public final class SolveRunnable implements Runnable {
	public final int mode;
	public final ManualInput activity;
	public final ProgressDialog dialog;
	/**
	 * Chooses the PatternSolver route in mode 1 over saving a pattern or opening a solver.
	 */
	public final boolean patternMode;
	public final Typeface typeface;
	public final Context context;

	public SolveRunnable(ManualInput activity, ProgressDialog dialog, boolean patternMode, Typeface typeface, Context context, int mode) {
		this.mode = mode;
		this.activity = activity;
		this.dialog = dialog;
		this.patternMode = patternMode;
		this.typeface = typeface;
		this.context = context;
	}

	@Override
	public void run() {
		switch (mode) {
			case 0: {
				ProgressDialog dialog = this.dialog;
				boolean patternMode = this.patternMode;
				Typeface typeface = this.typeface;
				Context context = this.context;
				// The success flag read after this solve decides whether a second solve is tried
				// here, and which branch the mode 1 run takes.
				activity.cubeState.solve();
				if (!activity.cubeState.hasSolution) {
					// TaskRunnable 18 is posted to the UI thread with the dialog before the
					// fallback search begins.
					activity.runOnUiThread(new TaskRunnable(activity, 18, dialog));
					String solvedState = CubeHelper.findSolution(new String(activity.faceState));
					// A null result leaves the failed cubeState in place, so mode 1 takes its
					// no-solution branch.
					if (solvedState != null) {
						// A fresh CubeState is built from the found facelets and solved, and
						// faceState is replaced as well, so later intents carry the found state
						// rather than the entered one.
						activity.cubeState = new CubeState();
						activity.cubeState.facelets = solvedState.toCharArray();
						activity.cubeState.solve();
						activity.faceState = solvedState.toCharArray();
					}
				}
				if (!activity.isFinishing())
					dialog.dismiss();
				// Mode 1 touches views and starts activities, so it goes through runOnUiThread.
				activity.runOnUiThread(new SolveRunnable(activity, dialog, patternMode, typeface, context, 1));
				break;
			}

			default:
				String invalidState = activity.getResources().getString(R.string.invalid_state);
				// The message is set on every mode 1 run, whatever the result.
				dialog.setMessage(invalidState);
				if (activity.cubeState.hasSolution) {
					try {
						Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
						// getSystemService may give null, and any failure to vibrate is printed,
						// so the navigation below still runs.
						if (vibrator != null)
							vibrator.vibrate(100L);
					} catch (Exception e) {
						e.printStackTrace();
					}

					Intent intent;
					if (!patternMode) {
						if (activity.newFlag) {
							String cubeStateString = new String(activity.faceState);
							String patternName = null;
							boolean found = false;

							// Look the state up among the built-in patterns first, then among the saved ones
							for (Map.Entry<String, String> e : ((Map<String, String>) CubeHelper.STYLE_ONE).entrySet()) {
								if (e.getValue().equals(cubeStateString)) {
									Integer num = (Integer) CubeHelper.STYLE_TWO.get(e.getKey());
									patternName = CubeHelper.getPatternName(activity, num);
									found = true;
									break;
								}
							}

							if (!found) {
								// undoList and solutionList are read as parallel lists: the state
								// at index i belongs to the name at index i.
								for (int i = 0, n = SharedState.undoList.size(); i < n; i++) {
									if (SharedState.undoList.get(i).equals(cubeStateString)) {
										patternName = SharedState.solutionList.get(i);
										found = true;
										break;
									}
								}
							}

							if (found) {
								// A duplicate is reported, and the return comes before finish, so
								// ManualInput stays open.
								CubeHelper.showPatternExistsDialog(activity, typeface, patternName);
								return;
							}

							// Unknown state: store it as a new custom pattern
							SharedState.solutionList.add(activity.getIntent().getStringExtra("PatternName"));
							SharedState.undoList.add(new String(activity.faceState));
							SharedState.solveCount++;
							try {
								SettingsStore.save(activity);
							} catch (Exception e) {
								e.printStackTrace();
							}
							try {
								// A failure to update the static label is printed and ignored, so
								// navigation still goes ahead after the save.
								SettingsActivity.patternCountLabel.setText(SharedState.solveCount + " " + activity.getString(R.string.saved));
							} catch (Exception e) {
								e.printStackTrace();
							}
							intent = new Intent(activity, PreDefinedPatterns.class)
									.putExtra("ToState", activity.getIntent().getStringExtra("ToState"))
									.putExtra("FromState", activity.getIntent().getStringExtra("FromState"))
									.putExtra("To", true).putExtra("GotoCust", true).putExtra("FromSettings", activity.getIntent().getBooleanExtra("FromSettings", false));
							activity.startActivity(intent);
						} else {
							if (AppSettings.advancedSolver) {
								intent = new Intent(activity, KociembaSolver.class).putExtra("SOL", activity.cubeState.solution);
								intent.putExtra("STAT", new String(activity.faceState));
							} else {
								// SolveUI gets the solution split on spaces, so "R U2 F'" arrives
								// as three moves, along with moveCount; KociembaSolver above gets
								// the unsplit string.
								intent = new Intent(activity, SolveUI.class).putExtra("SOL", activity.cubeState.solution.split(" ")).putExtra("LEN", activity.cubeState.moveCount);
								intent.putExtra("STAT", new String(activity.faceState));
							}
							activity.startActivity(intent);
						}
					} else {
						intent = new Intent(activity, PatternSolver.class);
						// fromFlag decides which end the entered state fills: when it is set, that
						// state is FromState and ToState comes from the launching intent;
						// otherwise the two are reversed.
						if (activity.fromFlag) {
							intent.putExtra("WithData", true).putExtra("FromState", new String(activity.faceState))
									.putExtra("ToState", activity.getIntent().getStringExtra("ToState"));
						} else {
							intent.putExtra("WithData", true).putExtra("FromState", activity.getIntent().getStringExtra("FromState"))
									.putExtra("ToState", new String(activity.faceState));
						}
						activity.startActivity(intent);
					}

					activity.finish();
				} else {
					// asyncRunning stops a second AsyncTaskRunner from starting while one is
					// pending, and touchCountA is incremented once per start.
					if (!activity.asyncRunning) {
						activity.asyncRunning = true;
						activity.touchCountA++;
						activity.runOnUiThread(new AsyncTaskRunner(activity, context, typeface, 10));
					}
				}
		}
	}

}
