/*
 * Advances a stopwatch held in the owner activity by 10 ms per run on the Timer's background
 * thread. Kind 0 drives a CubeTimer's solve counters and any other kind a VCube's timer counters.
 * Milliseconds carry into seconds and seconds into minutes; once minutes pass 99 the timer stops,
 * otherwise the display is refreshed. Screen work is posted with runOnUiThread because views may
 * only be touched on the UI thread.
 */
package app.ui.callbacks;

import cytanex.cubex.ui.CubeTimer;
import cytanex.cubex.ui.VCube;

import java.util.Timer;
import java.util.TimerTask;
import kotlin.jvm.internal.Intrinsics;

public final class TimerTickTask extends TimerTask {
  public final int kind;
  public final e.n_2 owner;

  public TimerTickTask(e.n_2 activity, int kind) {
    this.kind = kind;
    this.owner = activity;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    e.n_2 owner = this.owner;
    switch(kind) {
      case 0:
        CubeTimer timer = (CubeTimer)owner;
        // Seconds advance when the count reaches 1000, after 100 ticks.
        if((timer.solveMillis += 10) >= 1000) {
          ++timer.solveSeconds;
          timer.solveMillis = 0;
        }

        // This check comes after the millisecond carry, so 59 s 990 ms plus one tick becomes 60 s
        // and then 1 min 0 s in the same run.
        if(timer.solveSeconds == 60) {
          ++timer.solveMinutes;
          timer.solveSeconds = 0;
        }

        if(timer.solveMinutes > 99) {
          timer.timer.cancel();
          timer.inputController.reset();
          // A cancelled Timer cannot schedule again, so a fresh one is stored for the next start.
          timer.timer = new Timer();
          // Formats mm:ss:cc with the hundredths of the millisecond count; 5 min, 7 s, 340 gives
          // "05:07:34".
          String solveTime = (timer.solveMinutes > 9 ? Integer.toString(timer.solveMinutes) : "0" + timer.solveMinutes) + ":" + (timer.solveSeconds > 9 ? Integer.toString(timer.solveSeconds) : "0" + timer.solveSeconds) + ":" + (timer.solveMillis < 100 ? "0" + timer.solveMillis / 10 : Integer.toString(timer.solveMillis / 10));
          timer.runOnUiThread(new CubeTimerAction(timer, 29));
          // TimerTextTask kind 1 receives the final mm:ss:cc text and runs on its own thread, away
          // from the UI thread.
          Thread saveThread = new Thread(new TimerTextTask(timer, solveTime, 1));
          saveThread.start();
        } else {
          timer.runOnUiThread(new TimerDisplayTask(timer, 0));
        }
        break;
      default:
        CubeActionRunnable action;
        final VCube cube = (VCube)owner;
        if((cube.timerMillis += 10) >= 1000) {
          ++cube.timerSeconds;
          cube.timerMillis = 0;
        }

        if(cube.timerSeconds == 60) {
          ++cube.timerMinutes;
          cube.timerSeconds = 0;
        }

        // The timerRunning flag makes the stop branch run only once; any tick that arrives
        // afterwards falls through to the refresh action 7.
        if(cube.timerMinutes > 99 && cube.timerRunning) {
          cube.timerRunning = false;
          // Throws if elapsedTimer is null, before cancel is reached.
          Intrinsics.checkNotNull(cube.elapsedTimer);
          cube.elapsedTimer.cancel();
          action = new CubeActionRunnable(cube, 6);
        } else {
          action = new CubeActionRunnable(cube, 7);
        }

        cube.runOnUiThread(action);
    }
  }
}
