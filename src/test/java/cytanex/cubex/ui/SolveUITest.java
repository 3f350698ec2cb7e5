/*
 * Robolectric tests for the SolveUI screen, which receives a move list and a scrambled cube state
 * by intent and replays the moves on a cube drawn in a web page. Each test opens the screen
 * through open() or ready(). It then presses buttons, labels, seek bars or menus and compares the
 * page cube (read back through the shadowed web view) and the screen's own fields with the
 * expected state. The main looper is paused and stepped with idle(), while sleep() gives real time
 * to the screen's background threads. Static settings in ColorUtils and AppSettings carry over
 * between tests, so each test sets the values it depends on.
 */
package cytanex.cubex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import com.msydapps.mofang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.colorutil.ColorUtils;
import app.cube.SharedState;
import host.RhinoWebViewShadow;
import settings.AppSettings;
import solver.CubeConstants;
import storage.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class SolveUITest {
    /**
     * Three moves that undo the scramble built by scrambled(), so stepping through all of them
     * must reach SOLVED.
     */
    private static final String[] SOL = {"F", "U'", "R'"};
    private static final String SOLVED = new String(CubeConstants.SOLVED);

    /** The cube that SOL solves: R U F' from solved. */
    private static String scrambled() {
        char[] s = SOLVED.toCharArray();
        // The three permutation calls run in order on one array; the last one uses direction -1,
        // which gives the primed move.
        SolveUI.applyFacePermutation(s, 1, 1, 1);
        SolveUI.applyFacePermutation(s, 2, 1, 1);
        SolveUI.applyFacePermutation(s, 3, 1, -1);
        return new String(s);
    }

    /**
     * The static flags survive from one test to the next. Clearing flagE makes open() show the
     * first-start tutor that ready() then dismisses. Resetting counterA keeps the other tests off
     * the path that backClosesTheScreenAfterTheInterstitialPath selects by setting it to 3.
     */
    @Before
    public void freshStart() {
        ColorUtils.flagE = false;
        ColorUtils.counterA = 0;
    }

    private SolveUI open() {
        // SOL carries the moves, LEN their count and STAT the starting cube, here the scrambled
        // state that SOL solves.
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("SOL", SOL).putExtra("LEN", SOL.length)
                .putExtra("STAT", scrambled());
        intent.setClassName("com.msydapps.mofang", SolveUI.class.getName());
        SolveUI ui = Robolectric.buildActivity(SolveUI.class, intent).setup().get();
        // Runs 100 ms of queued main-thread work so the first dialog has been shown before the
        // caller looks for it.
        idle(100);
        return ui;
    }

    /** Opens the screen, closes the first-start tutor, taps Ready and waits for the setup. */
    private SolveUI ready() {
        SolveUI ui = open();
        // The latest dialog at this point is the first-start tutor, shown because freshStart()
        // cleared flagE.
        ShadowDialog.getLatestDialog().dismiss();
        ui.readyLabel.performClick();
        // Keeps stepping while the web view's tag holds true, up to 100 rounds of 20 ms virtual
        // plus 10 ms real time. The final one-second idle lets the posted setup work and its
        // dialog finish.
        for (int i = 0; i < 100 && (Boolean) ui.cubeWebView.getTag(); i++) {
            idle(20);
            sleep(10);
        }
        idle(1000);
        return ui;
    }

    private static void idle(long ms) {
        // Advances the paused main looper by ms of virtual time, running every task that falls due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void sleep(long ms) {
        try {
            // Real time, so that threads outside the main looper can progress. Interruption is
            // rethrown unchecked because the test helpers declare no exceptions.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static String page(SolveUI ui, String script) {
        RhinoWebViewShadow web = Shadow.extract(ui.cubeWebView);
        // Results come back as script values, so strings keep their quotes; the assertions
        // therefore wrap the expected states in quotes.
        return web.evaluate(script);
    }

    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at (1, 1), followed by 400 ms of idle time so the move
        // animation and any posted updates run before the assertions.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(400);
    }

    @Test
    public void readyTurnsThePageCubeIntoTheUsersCube() {
        SolveUI ui = ready();
        // Ready copies the page files into files/cuber before loading it, so both the page and its
        // colour script must exist there.
        File cuber = new File(ui.getFilesDir(), "cuber");
        assertTrue(new File(cuber, "index.html").exists());
        assertTrue(new File(cuber, "scripts/colors.js").exists());
        assertEquals("\"" + scrambled() + "\"", page(ui, "cube.getState()"));
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // the setup's progress dialog has closed (an earlier test's autoplay may still end)
            assertFalse(shown instanceof ProgressDialog && shown.isShowing());
        }
        assertTrue(ui.nextMoveButton.isEnabled());
    }

    @Test
    public void aReplyBeforeThePageHasLoadedKeepsTheSetup() {
        Intent intent = new Intent().putExtra("SOL", SOL).putExtra("LEN", SOL.length).putExtra("STAT", scrambled());
        SolveUI ui = Robolectric.buildActivity(SolveUI.class, intent).setup().get();
        // the page is still loading when its answer to camera.fov comes
        ui.cubeWebView.reload();
        ui.webViewClient.onReceiveValue("null");
        idle(1000);
        assertEquals("\"" + scrambled() + "\"", page(ui, "cube.getState()"));
    }

    @Test
    public void pauseAndPlayWithinOneWaitKeepsOneAutoplayLoop() {
        // With 2000 ms per move, the 1.7 s of looper time below leaves room for only one move from
        // a single loop. A second loop started by the quick pause and play would push moveIndex
        // past 1.
        AppSettings.animationSpeed = 2000;
        SolveUI ui = ready();
        TextView label = ui.moveLabels.get(1);
        label.performClick();
        idle(700);
        // Pause and play follow each other inside the same wait of the running loop.
        label.performClick();
        label.performClick();
        idle(700);
        sleep(200);
        idle(300);
        assertEquals(1, ui.moveIndex);
    }

    @Test
    public void nextStepsToCompletedAndTheDialog() {
        AppSettings.animationSpeed = 300;
        SolveUI ui = ready();
        for (int i = 0; i < SOL.length; i++) {
            tap(ui.nextMoveButton);
        }
        // Three taps, one per move, so the counter reads 3/3 and the screen's own cube array is
        // back to SOLVED.
        assertEquals(SOL.length + "/" + SOL.length, ui.numProgressText.getText().toString());
        assertEquals(ui.getString(R.string.completed), ui.autoplayStatusText.getText().toString());
        assertEquals(SOLVED, new String(ui.cubeState));
        // The rate dialog appears after a delay, so two seconds pass before the test looks for it.
        idle(2000);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertEquals("3 moves!", ((TextView) rate.findViewById(R.id.SolvedIn)).getText().toString());
        assertEquals("\"" + SOLVED + "\"", page(ui, "cube.getState()"));
        assertTrue(ui.webChromeClient.solved);
        tap(rate.findViewById(R.id.RateButton));
        assertEquals("market://details?id=com.example.puzzleapp",
                shadowOf(ui).getNextStartedActivity().getData().toString());
    }

    @Test
    public void previousAndSeekBarGoBack() {
        SolveUI ui = ready();
        tap(ui.nextMoveButton);
        tap(ui.nextMoveButton);
        tap(ui.previousMoveButton);
        assertEquals("1/3", ui.numProgressText.getText().toString());
        SeekBar bar = ui.progressSeekBar;
        bar.setProgress(0);
        // setProgress alone does not report a user drag, so the listener is called with fromUser
        // true to act as if the user had moved the bar to 0.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 0, true);
        idle(3000);
        // Seeking to 0 undoes the remaining move, so both the screen's array and the page cube
        // return to the scrambled start.
        assertEquals(scrambled(), new String(ui.cubeState));
        assertEquals("\"" + scrambled() + "\"", page(ui, "cube.getState()"));
        assertFalse(ui.previousMoveButton.isEnabled());
    }

    @Test
    public void autoplayRunsToTheEnd() throws InterruptedException {
        AppSettings.animationSpeed = 250;
        SolveUI ui = ready();
        ui.moveLabels.get(1).performClick();
        // Autoplay runs on its own thread, so the loop mixes looper idling with real sleep. It
        // stops once Next is disabled at the end, or after 200 rounds.
        for (int i = 0; i < 200 && ui.nextMoveButton.isEnabled(); i++) {
            idle(50);
            sleep(30);
        }
        idle(2000);
        assertEquals(ui.getString(R.string.completed), ui.autoplayStatusText.getText().toString());
        assertEquals("\"" + SOLVED + "\"", page(ui, "cube.getState()"));
        assertEquals("1", page(ui, "cube.isRotating"));
        // Waits for the autoplay thread to end so that it does not run on into the next test.
        ui.autoplayThread.join(5000);
        idle(100);
    }

    @Test
    public void speedDialogSavesTheSolveSpeedAndSendsItToThePage() {
        AppSettings.animationSpeed = 500;
        SolveUI ui = ready();
        ui.moveLabels.get(0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar seek = dialog.findViewById(R.id.speedSeek);
        // Calling the listener by hand updates the label the way a user drag would; at progress
        // 760 the label reads 1000 ms.
        seek.setProgress(760);
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 760, true);
        assertEquals("1000 ms", ((TextView) dialog.findViewById(R.id.SpeedInMsLabel)).getText().toString());
        dialog.findViewById(R.id.Butt2).performClick();
        idle(100);
        assertEquals("1000", page(ui, "cube.twistDuration"));
        // Zeroing the static value and reloading it from the store shows that the dialog saved
        // 1000, not just set it in memory.
        AppSettings.animationSpeed = 0;
        SettingsStore.initialize(ui);
        assertEquals(1000, AppSettings.animationSpeed);
    }

    @Test
    public void menuCopiesTheSolution() {
        SolveUI ui = ready();
        ui.findViewById(R.id.imageView1).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is invoked directly with the menu item, as a tap on that item would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.CopyClipSolution));
        ClipboardManager clip = (ClipboardManager) ui.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the move list joined with single spaces.
        assertEquals("F U' R'", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(ui.getString(R.string.clipboard), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstStartTutorHasThreePagesAndIsSavedAsSeen() {
        SolveUI ui = open();
        Dialog tutor = ShadowDialog.getLatestDialog();
        assertNotNull(tutor);
        // Each of the three presses of the same button moves the tutor on one page; the third
        // closes it.
        for (int i = 0; i < 3; i++) {
            tutor.findViewById(R.id.Butt2).performClick();
            idle(500);
        }
        assertFalse(tutor.isShowing());
        // Clearing the flag and reloading the settings shows that the tutor stored its seen state.
        ColorUtils.flagE = false;
        SettingsStore.initialize(ui);
        assertTrue(ColorUtils.flagE);
    }

    @Test
    public void backClosesTheScreenAfterTheInterstitialPath() {
        // A counter of 3 and no solution make ready() take the interstitial path, which sets up
        // the back-press handler checked below.
        ColorUtils.counterA = 3;
        SharedState.hasSolution = false;
        SolveUI ui = ready();
        assertNotNull(ui.backPressHandler);
        // A raw down and up on the back button, without tap()'s clock times.
        ui.findViewById(R.id.backButton).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ui.findViewById(R.id.backButton).dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(500);
        assertTrue(ui.isFinishing());
    }
}
