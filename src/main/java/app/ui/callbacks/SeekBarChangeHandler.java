/*
 * Reacts to seek bar moves made by the user, for one of two screens picked by kind. For kind 0 it
 * scrubs a SolveUI through its solution, queues moves forward or back into the web cube, and
 * refreshes the progress text and buttons. For other kinds it snaps a VCube bar to seven stops;
 * when the stop changes, it stores a setting, reinitialises the cube controller and vibrates.
 * Programmatic changes are ignored, which also keeps the snapping setProgress call from repeating
 * this work.
 */
package app.ui.callbacks;

import android.widget.SeekBar;

import app.cube.CubeHelper;
import app.cube.CubeWebClient;
import app.cube.InitRunnable;
import settings.AppSettings;
import storage.SettingsStore;
import com.msydapps.mofang.R;
import cytanex.cubex.ui.SolveUI;
import cytanex.cubex.ui.VCube;
import e.n_2;

// Seek bar listener for SolveUI move progress (kind 0) and VCube speed (other kinds)
public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
    public final n_2 target;
    public final int kind;

    public SeekBarChangeHandler(n_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        int k = this.kind;
        n_2 a = this.target;
        switch (k) {
            case 0: {
                SolveUI sui = (SolveUI) a;
                if (!fromUser) {
                    return;
                }
                // The cube's duration is zeroed before the catch-up twists are queued below.
                sui.cubeWebView.evaluateJavascript("cube.setDuration(0);", null);
                // Scrolls the move strip so the step at progress sits at the left: progress 3 with
                // a holder 200 px wide puts it at x = -600.
                sui.animatorLayout.animate().x(-bar.getProgress() * sui.solutionHolder.getWidth()).setDuration(300).start();
                if (sui.autoPlaying) {
                    sui.autoplayStatusText.setText(sui.getResources().getString(R.string.autoplay) + " \u2022 " + sui.getSpeedLabel());
                } else {
                    sui.autoplayStatusText.setText(sui.getResources().getString(R.string.paused));
                    sui.startAnimations();
                }
                // diff is measured against the old moveIndex, which is updated only after both
                // branches, because the copies below read it.
                int diff = sui.moveIndex - bar.getProgress();
                sui.currentMove = "x";
                // Stepping back, for example from moveIndex 5 to progress 2, copies moves 2 to 4
                // and applies them in reverse order 4, 3, 2 after normalizeMove.
                if (diff > 0) {
                    String[] undoMoves = new String[diff];
                    System.arraycopy(sui.solutionMoves, bar.getProgress(), undoMoves, 0, diff);
                    for (int i = diff - 1; i >= 0; i--) {
                        String move = CubeHelper.normalizeMove(undoMoves[i]);
                        sui.applyMove(move);
                        String queued = SolveUI.toQueueMove(move);
                        sui.cubeWebView.evaluateJavascript("cube.twistQueue.add('" + queued + "');", null);
                    }
                } else {
                    // Stepping forward, or a diff of 0 (which gives an empty array), copies moves
                    // from the old index up to progress minus one and applies them in order.
                    String[] redoMoves = new String[-diff];
                    System.arraycopy(sui.solutionMoves, sui.moveIndex, redoMoves, 0, redoMoves.length);
                    for (String move2 : redoMoves) {
                        sui.applyMove(move2);
                        sui.cubeWebView.evaluateJavascript("cube.twistQueue.add('" + SolveUI.toQueueMove(move2) + "');", null);
                    }
                }
                sui.moveIndex = bar.getProgress();
                if (sui.numProgressText != null && sui.percentProgressText != null) {
                    sui.numProgressText.setText(bar.getProgress() + "/" + sui.solutionLength);
                    // Integer percent: 7 of 20 moves shows 35%.
                    sui.percentProgressText.setText((bar.getProgress() * 100) / sui.solutionLength + "%");
                }
                if (sui.nextMoveButton == null || sui.previousMoveButton == null) {
                    return;
                }
                // At the last move, this text replaces the autoplay or paused text set above.
                if (sui.moveIndex == sui.solutionLength) {
                    sui.nextMoveButton.setEnabled(false);
                    sui.nextMoveButton.setImageAlpha(55);
                    sui.autoplayStatusText.setText(sui.getResources().getString(R.string.completed));
                } else if (!sui.nextMoveButton.isEnabled()) {
                    sui.nextMoveButton.setEnabled(true);
                    sui.nextMoveButton.setImageAlpha(255);
                }
                if (sui.moveIndex == 0) {
                    sui.previousMoveButton.setEnabled(false);
                    sui.previousMoveButton.setImageAlpha(55);
                    return;
                }
                // Only a disabled previous button goes further; re-enabling it also slides the tip
                // panel off screen.
                if (sui.previousMoveButton.isEnabled()) {
                    return;
                }
                sui.previousMoveButton.setEnabled(true);
                sui.previousMoveButton.setImageAlpha(255);
                sui.tipAndGifLayout.animate().x(-sui.getResources().getDisplayMetrics().widthPixels).setDuration(200).start();
                return;
            }
            default: {
                // VCube speed seekbar — snap to 7 discrete speed positions
                if (!fromUser) {
                    return;
                }
                int snappedProgress;
                int speedOffset;
                // Snapping example: progress 80 passes the 75 test, snaps to 83 and gets offset
                // -4.
                if (bar.getProgress() > 92) {
                    snappedProgress = 100;
                    speedOffset = -6;
                } else if (bar.getProgress() > 75) {
                    snappedProgress = 83;
                    speedOffset = -4;
                } else if (bar.getProgress() > 59) {
                    snappedProgress = 67;
                    speedOffset = -2;
                } else if (bar.getProgress() > 42) {
                    snappedProgress = 50;
                    speedOffset = 0;
                } else if (bar.getProgress() > 26) {
                    snappedProgress = 34;
                    speedOffset = 2;
                } else if (bar.getProgress() > 9) {
                    snappedProgress = 17;
                    speedOffset = 4;
                } else {
                    snappedProgress = 0;
                    speedOffset = 6;
                }
                bar.setProgress(snappedProgress);
                VCube vc = (VCube) a;
                // After setProgress the bar holds the snapped value, so settings are saved and the
                // cube reset only when this stop differs from the stored one.
                if (vc.speedProgress != bar.getProgress()) {
                    // Offsets run from -6 to 6, so vcubeFov ranges from 32 to 44; offset -4 gives
                    // 34.
                    AppSettings.vcubeFov = speedOffset + 38;
                    try {
                        SettingsStore.save((VCube) a);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CubeWebClient scr = vc.cubeController;
                    if (scr != null) {
                        // Six is added unless zoomed out, so 34 becomes 40.
                        int dur = AppSettings.vcubeFov + (vc.zoomedOut ? 0 : 6);
                        InitRunnable r = new InitRunnable(scr, dur, 0);
                        scr.cube.runOnUiThread(r);
                    }
                    CubeHelper.vibrate(vc);
                }
                // Stored even when unchanged, so the next comparison uses this stop.
                vc.speedProgress = snappedProgress;
                return;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
    }
}
