/*
 * Exercises the CubeTimer screen under Robolectric: starting by holding both pads, saving solves
 * with DNF, +2 and delete, averages, scrambles, the multi-touch warning, the time cap and leaving
 * the screen. Saved solves are read back by re-running SettingsStore.initialize and loading
 * TimesAndStatsArchive, so assertions check what was stored and not only what is shown. settle
 * both sleeps in real time and idles the main looper, so work timed by either clock gets to run.
 * stopAt sets the elapsed time directly and calls saveSolve, skipping the hold-and-release path.
 */
package cytanex.cubex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.msydapps.mofang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.colorutil.ColorUtils;
import app.cube.AnimatedTouchListener;
import app.cube.SharedState;
import app.ui.callbacks.TimerTickTask;
import cytanex.cubex.utils.TimesAndStatsArchive;
import storage.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class CubeTimerTest {

    private CubeTimer timer;

    /** Clears what earlier tests in this JVM may leave: launch count, purchase, a held button. */
    static void fresh() {
        ColorUtils.counterA = 0;
        SharedState.hasSolution = false;
        AnimatedTouchListener.anyPressed = false;
    }

    @Before
    public void open() {
        fresh();
        ColorUtils.labelH = null;
        timer = Robolectric.buildActivity(CubeTimer.class).setup().get();
    }

    /**
     * Three slices of ms / 3 + 1 each, on both clocks; the +1 keeps very short waits above zero.
     * For example, settle(60) sleeps and idles 21 ms three times.
     */
    static void settle(long ms) {
        for (int i = 0; i < 3; i++) {
            try {
                Thread.sleep(ms / 3 + 1);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms / 3 + 1));
        }
    }

    /**
     * Sends one raw event at (5,5); action may be any action code, not only down and up.
     */
    static void touch(View view, int action) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, 5, 0));
    }

    static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN);
        touch(view, MotionEvent.ACTION_UP);
        settle(150);
    }

    /**
     * Reloads from storage instead of reading the timer's fields, so a solve counts only once it
     * has been saved.
     */
    private TimesAndStatsArchive saved() {
        ColorUtils.labelH = null;
        SettingsStore.initialize(timer);
        return TimesAndStatsArchive.getTimesAndStats(ColorUtils.labelH, timer);
    }

    /**
     * Joins the three fields with colons, the form that stringToMillis parses.
     */
    private String shown() {
        return timer.minsText.getText() + ":" + timer.secsText.getText() + ":" + timer.millisText.getText();
    }

    /**
     * stopAt(10, 50) is later stored as 00:10:05, so 50 ms shows as 05 hundredths.
     */
    private void stopAt(int seconds, int millis) {
        timer.solveMinutes = 0;
        timer.solveSeconds = seconds;
        timer.solveMillis = millis;
        timer.inputController.host.saveSolve();
        settle(60);
    }

    @Test
    public void holdReleaseAndStopShowsAndSavesTheTime() {
        // Both pads held shows the progress bar; after 1200 ms the state is 2 and the guide asks
        // to release.
        touch(timer.leftPad, MotionEvent.ACTION_DOWN);
        touch(timer.rightPad, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, timer.progressBar.getVisibility());
        settle(1200);
        assertEquals(2, timer.inputController.state);
        assertEquals(timer.getString(R.string.release_to_start), timer.guideLabel.getText().toString());
        // Releasing starts the run, and a press about 400 ms later stops it and shows
        // ButtonHolder.
        touch(timer.leftPad, MotionEvent.ACTION_UP);
        settle(400);
        touch(timer.leftPad, MotionEvent.ACTION_DOWN);
        settle(60);
        assertEquals(View.VISIBLE, timer.findViewById(R.id.ButtonHolder).getVisibility());
        TimesAndStatsArchive archive = saved();
        assertEquals(1, archive.TotalSolves);
        double ms = archive.TimeInMillis.get(0);
        // The stored time must be within 20 ms of the displayed one, and at least the 300 ms that
        // the run was held for.
        assertEquals(TimesAndStatsArchive.stringToMillis(shown()), ms, 20);
        assertTrue(ms >= 300 && ms < 2000);
    }

    @Test
    public void plusTwoDnfDeleteAndAcceptEachSaveAndShowAverages() {
        stopAt(10, 50);
        tap(timer.findViewById(R.id.DNFButton));
        assertEquals(timer.getString(R.string.marked_dnf), ShadowToast.getTextOfLatestToast());
        // A +2 on 12.340 s stores 14.340 s, shown as 00:14:34 and held as 14340 ms.
        stopAt(12, 340);
        tap(timer.findViewById(R.id.PlusTwoButton));
        stopAt(9, 0);
        // Delete discards the 9 s solve, so only two solves remain.
        tap(timer.findViewById(R.id.DeleteButton));
        assertEquals(timer.getString(R.string.time_discarded), ShadowToast.getTextOfLatestToast());
        TimesAndStatsArchive archive = saved();
        assertEquals(2, archive.TotalSolves);
        assertTrue(archive.DNFs.get(0));
        assertEquals("00:10:05", archive.TimeStrings.get(0));
        assertTrue(archive.Penalities.get(1));
        assertEquals("00:14:34", archive.TimeStrings.get(1));
        assertEquals(14340, archive.TimeInMillis.get(1), 0);
        // Five more solves of 10 to 14 seconds are accepted with ResetButton, bringing the stored
        // total to seven.
        for (int s = 10; s <= 14; s++) {
            stopAt(s, 0);
            tap(timer.findViewById(R.id.ResetButton));
            settle(700);
            if (s == 13) {
                assertEquals(timer.avgText.getText().toString(), timer.ao5Text.getText().toString());
            }
        }
        assertNotEquals(timer.avgText.getText().toString(), timer.ao5Text.getText().toString());
        assertEquals("12.07", timer.ao5Text.getText().toString());
        assertEquals(7, saved().TotalSolves);
    }

    @Test
    public void scrambleHasTwentyMovesAndColoursTheNet() {
        tap(timer.findViewById(R.id.GenerateScrambleButton));
        settle(900);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Moves are separated by two spaces in the hint text.
        String[] moves = timer.hintText.getText().toString().split("  ");
        assertEquals(20, moves.length);
        // Starts from the solved state in gobryw order and applies each move, while checking that
        // no two consecutive moves start with the same face letter.
        char[] state = "gggggggggooooooooobbbbbbbbbrrrrrrrrryyyyyyyyywwwwwwwww".toCharArray();
        for (int i = 0; i < moves.length; i++) {
            if (i > 0) assertNotEquals(moves[i - 1].charAt(0), moves[i].charAt(0));
            CubeTimer.applyMove(moves[i], state);
        }
        // Sticker s_(k+1) in the dialog net must have the faceColor of letter k of the resulting
        // state.
        for (int k = 0; k < 54; k++) {
            int id = timer.getResources().getIdentifier("s_" + (k + 1), "id", timer.getPackageName());
            ColorDrawable sticker = (ColorDrawable) dialog.findViewById(id).getBackground();
            assertEquals(CubeTimer.faceColor(state[k]), sticker.getColor());
        }
        tap(dialog.findViewById(R.id.CopyButton));
        ClipboardManager clipboard = (ClipboardManager) timer.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text joins the same moves with single spaces.
        assertEquals(String.join(" ", moves), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(timer.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondFingerStopsTheHoldAndWarns() {
        touch(timer.leftPad, MotionEvent.ACTION_DOWN);
        touch(timer.rightPad, MotionEvent.ACTION_DOWN);
        // While both pads are held, raw action 261 and then a cancel arrive on the right pad. The
        // timer ends in state 4 with a warning whose Butt3 offers settings.
        touch(timer.rightPad, 261);
        touch(timer.rightPad, MotionEvent.ACTION_CANCEL);
        settle(60);
        assertEquals(4, timer.inputController.state);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals(timer.getString(R.string.open_settings), ((TextView) warning.findViewById(R.id.Butt3)).getText().toString());
        // Butt1 closes the warning and leaves no solve running.
        warning.findViewById(R.id.Butt1).performClick();
        settle(60);
        assertTrue(!timer.inSolve);
    }

    @Test
    public void theNinetyNineMinuteCapSavesADnf() {
        // One TimerTickTask run at 99:59.990 takes the timer past its cap, which shows the timeout
        // dialog and stores the solve as a DNF.
        timer.solveMinutes = 99;
        timer.solveSeconds = 59;
        timer.solveMillis = 990;
        new TimerTickTask(timer, 0).run();
        settle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(timer.getString(R.string.timeout), ((TextView) dialog.findViewById(R.id.Tit)).getText().toString());
        TimesAndStatsArchive archive = saved();
        assertEquals(1, archive.TotalSolves);
        assertTrue(archive.DNFs.get(0));
    }

    @Test
    public void backFromAShortcutLaunchGoesToTheSplashScreen() {
        // Back from a shortcut launch starts SplashActivity with FromShortcutBack set, and
        // finishes the timer.
        CubeTimer shortcut = Robolectric.buildActivity(CubeTimer.class,
                new Intent().putExtra("FromShortcut", true)).setup().get();
        tap(shortcut.findViewById(R.id.BackButton));
        Intent next = shadowOf(shortcut).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("FromShortcutBack", false));
        assertTrue(shortcut.isFinishing());

        // counterA is 3 only while this second timer is built, so it gets an adManager; it is
        // reset at once so later builds are unaffected. Back still finishes the screen.
        ColorUtils.counterA = 3;
        CubeTimer withAds = Robolectric.buildActivity(CubeTimer.class).setup().get();
        ColorUtils.counterA = 0;
        tap(withAds.findViewById(R.id.BackButton));
        assertTrue(withAds.adManager != null && withAds.isFinishing());
    }
}
