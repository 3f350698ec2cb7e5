/*
 * Tests for the VCube virtual cube screen, which drives a cube in a shadowed web page. Setup fixes
 * the static settings and waits until Scramble is enabled. Its actions (scramble, solve, reset,
 * apply algorithm, patterns and the timer) run as a Future in solveTask, which await() waits for
 * before the page state is read. The helpers step the paused main looper in 50 ms slices with
 * short real sleeps, and until() fails the test if a condition never holds. Menu actions go
 * through the options popup, whose listener is called directly.
 */
package cytanex.cubex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import com.msydapps.mofang.R;

import host.RhinoWebViewShadow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;

import app.cube.AnimatedTouchListener;
import app.cube.CubeHelper;
import app.cube.SharedState;
import app.ui.callbacks.CubeActionRunnable;
import cytanex.cubex.utils.SolveHistoryArchive;
import app.colorutil.ColorUtils;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class VCubeTest {
    /**
     * The page cube's state string when solved: nine letters for each of six faces, 54 in all.
     */
    private static final String SOLVED = "gggggggggooooooooobbbbbbbbbrrrrrrrrryyyyyyyyywwwwwwwww";
    private VCube cube;

    @Before
    public void open() {
        // These settings are static and shared between tests, so each test starts from fixed
        // values. With listSolutions off, the advanced solver solves at once instead of listing
        // rows.
        AppSettings.vCubeSpeed = 85;
        AppSettings.listSolutions = false;
        AppSettings.vcubeFov = 38;
        AnimatedTouchListener.anyPressed = false;
        cube = Robolectric.buildActivity(VCube.class).setup().get();
        // The screen is ready once the page has loaded and Scramble is enabled.
        until(() -> cube.scrambleButton.isEnabled());
    }

    private static void idle() {
        // Each step gives the main looper 50 ms of virtual time and background threads 5 ms of
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static void until(BooleanSupplier done) {
        // Checks up to 4000 times, about 200 s of looper time, then fails through the assert if
        // the condition still does not hold.
        for (int i = 0; i < 4000 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void await(Future task) throws Exception {
        until(task::isDone);
        // get() rethrows any exception from the task. The 20 extra idles let the UI updates the
        // task posts reach the views.
        task.get();
        for (int i = 0; i < 20; i++) {
            idle();
        }
    }

    private String page(String script) {
        RhinoWebViewShadow web = Shadow.extract(cube.cubeWebView);
        return web.evaluate(script);
    }

    private String state() {
        // The page returns the state as a quoted string; removing the quotes lets it be compared
        // with SOLVED.
        return page("cube.getState()").replace("\"", "");
    }

    private static void touch(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Down and up 50 ms apart without idling afterwards; callers wait themselves.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private void menu(int id) {
        cube.optionsButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem item = popup.getMenu().findItem(id);
        // Calls the popup's listener with the chosen item instead of tapping it.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        idle();
    }

    private void scramble() throws Exception {
        cube.scrambleButton.performClick();
        await(cube.solveTask);
        // A scramble must leave the page cube different from SOLVED.
        assertNotEquals(SOLVED, state());
    }

    private void applyAlgorithm(String moves, int times) throws Exception {
        menu(R.id.ApplyAlgorithm);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.NameText)).setText(moves);
        // The repeat count is entered only when it is above 1, with its check box ticked.
        if (times > 1) {
            ((CheckBox) dialog.findViewById(R.id.TimesCheck)).setChecked(true);
            ((EditText) dialog.findViewById(R.id.TimesText)).setText(String.valueOf(times));
        }
        // Clearing solveTask first means a non-null value after the click can only come from this
        // dialog. A refused algorithm leaves it null, and the wait is then skipped.
        cube.solveTask = null;
        dialog.findViewById(R.id.Butt2).performClick();
        if (cube.solveTask != null) {
            await(cube.solveTask);
        }
    }

    @Test
    public void pageLoadsWithItsButtonsAndASolvedCube() {
        assertTrue(cube.solveButton.isEnabled() && cube.resetButton.isEnabled() && cube.optionsButton.isEnabled());
        assertEquals(SOLVED, state());
    }

    @Test
    public void scrambleTurnsThePageCube() throws Exception {
        scramble();
        assertEquals(View.GONE, cube.findViewById(R.id.VCubeProgress).getVisibility());
        assertTrue(cube.startTimerButton.isEnabled());
    }

    @Test
    public void solvedCubeIsNotSolvedAgain() throws Exception {
        cube.solveButton.performClick();
        await(cube.solveTask);
        // The already-solved message is shown in a custom toast view, so its text is read from
        // that view's text field.
        assertEquals(cube.getString(R.string.already_solved), ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void fridrichAndAdvancedButtonsSolveThePageCube() throws Exception {
        for (int button : new int[]{R.id.AdvButton, R.id.FridButton}) {
            // A Fridrich solve of a full scramble takes some 170 moves; a short one gives the same path.
            if (button == R.id.AdvButton) {
                scramble();
            } else {
                applyAlgorithm("R U", 1);
            }
            // The solve press runs one task that shows the method dialog; the method button then
            // starts a second task, which is awaited in turn.
            cube.solveButton.performClick();
            await(cube.solveTask);
            touch(ShadowAlertDialog.getLatestDialog().findViewById(button));
            await(cube.solveTask);
            assertEquals(SOLVED, state());
        }
    }

    @Test
    public void advancedSolverListsSolutionsAndARowSolves() throws Exception {
        // With listing on, the advanced solver fills the dialog with solution rows instead of
        // solving right away.
        AppSettings.listSolutions = true;
        applyAlgorithm("R U F' L2 D", 1);
        cube.solveButton.performClick();
        await(cube.solveTask);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        touch(dialog.findViewById(R.id.AdvButton));
        ViewGroup rows = (ViewGroup) dialog.findViewById(R.id.SolutionItemHolder);
        until(() -> rows.getChildCount() > 0);
        // Cleared so the wait below sees only the task started by tapping the first row.
        cube.solveTask = null;
        rows.getChildAt(0).findViewById(R.id.Clicker).performClick();
        until(() -> cube.solveTask != null);
        await(cube.solveTask);
        assertEquals(SOLVED, state());
    }

    @Test
    public void resetReturnsTheCubeToSolved() throws Exception {
        applyAlgorithm("R U", 1);
        cube.resetButton.performClick();
        until(() -> SOLVED.equals(state()) && cube.scrambleButton.isEnabled());
    }

    @Test
    public void sixSexyMovesGiveTheCubeBack() throws Exception {
        applyAlgorithm("R U R' U'", 1);
        assertNotEquals(SOLVED, state());
        // Five more applications make six in total, which brings this four-move sequence back to
        // solved.
        applyAlgorithm("R U R' U'", 5);
        assertEquals(SOLVED, state());
    }

    @Test
    public void badMoveIsRefused() throws Exception {
        // The unknown move Q must show the bad-algorithm text and leave the cube untouched.
        applyAlgorithm("R Q", 1);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.BadAlgText).getVisibility());
        assertEquals(SOLVED, state());
    }

    @Test
    public void patternIsAppliedAndASavedCubeShowsInSavedPatterns() throws Exception {
        menu(R.id.ApplyPattern);
        cube.solveTask = null;
        ((ViewGroup) ShadowAlertDialog.getLatestDialog().findViewById(R.id.AyshuKushumbi)).getChildAt(0).performClick();
        await(cube.solveTask);
        assertEquals(CubeHelper.STYLE_ONE.get("Checkerboard"), state());
        // A built-in pattern is already saved, so saving it must report that the pattern exists.
        menu(R.id.SaveToPatterns);
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.Tit) != null && cube.getString(R.string.pattern_exists)
                .equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.Tit)).getText().toString()));

        applyAlgorithm("R U", 1);
        // The count before saving is also the index at which the new state must appear in
        // undoList.
        int saved = SharedState.solveCount;
        menu(R.id.SaveToPatterns);
        until(() -> ShadowAlertDialog.getLatestDialog().findViewById(R.id.SaveButtonHolder) != null);
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.SaveButton).performClick();
        assertEquals(saved + 1, SharedState.solveCount);
        assertEquals(state(), SharedState.undoList.get(saved));
        menu(R.id.ApplyPattern);
        // The apply-pattern list must show one entry for each saved cube.
        assertEquals(SharedState.solveCount, ((ViewGroup) ShadowAlertDialog.getLatestDialog().findViewById(R.id.dynamicContent)).getChildCount());
    }

    @Test
    public void timedHandSolveIsSavedToHistory() throws Exception {
        // One slow stored record of 59 minutes, serialised into ColorUtils.labelG, ensures that
        // the quick solve below is reported as a new record.
        SolveHistoryArchive slow = new SolveHistoryArchive();
        slow.Dates.add("Tue Nov 14 22:13:20 UTC 2023");
        slow.Names.add("Bo");
        slow.Times.add("00 : 59 : 00");
        slow.Moves.add(9);
        ColorUtils.labelG = slow.getSerialisedString();
        menu(R.id.ToggleTimer);
        applyAlgorithm("R U", 1);
        // After an applied algorithm, Start stays disabled; only a scramble enables it.
        assertFalse(cube.startTimerButton.isEnabled());
        scramble();
        assertTrue(cube.startTimerButton.isEnabled());
        // The first twist made by the user on the page starts the timer.
        page("cube.userTwist('R')");
        until(() -> cube.timerRunning);
        menu(R.id.ApplyAlgorithm);
        // While the timer runs, applying an algorithm is refused with a toast.
        assertEquals(cube.getString(R.string.stop_timer_alg), ShadowToast.getTextOfLatestToast());
        // The expected move count for the record is one more than the length of the page's twist
        // history read here.
        int twists = 1 + Integer.parseInt(page("cube.twistQueue.history.length"));
        // Plays the twist history backwards with the case of each letter swapped, which brings the
        // cube back to solved and so stops the timer.
        page("cube.userTwist(cube.twistQueue.history.slice().reverse().map(function (t) {"
                + " return t === t.toUpperCase() ? t.toLowerCase() : t.toUpperCase(); }).join(''))");
        until(() -> !cube.timerRunning && ShadowAlertDialog.getLatestDialog().findViewById(R.id.SaveButton) != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(cube.getString(R.string.new_record), ((TextView) dialog.findViewById(R.id.HeadText)).getText().toString());
        ((EditText) dialog.findViewById(R.id.NameText)).setText("Ann");
        dialog.findViewById(R.id.SaveButton).performClick();
        SolveHistoryArchive history = SolveHistoryArchive.getSolveHistory(ColorUtils.labelG, cube);
        assertEquals("Ann", history.Names.get(history.Names.size() - 1));
        assertEquals(twists, (int) history.Moves.get(history.Moves.size() - 1));
        cube.timerMillis = 50;
        // With the timer at 50 ms, the runnable must write "05" to the millisecond view.
        new CubeActionRunnable(cube, 7).run();
        assertEquals("05", cube.millisView.getText().toString());
    }

    @Test
    public void disablingARunningTimerLeavesTheResetIcon() throws Exception {
        menu(R.id.ToggleTimer);
        scramble();
        cube.startTimerButton.performClick();
        assertTrue(cube.timerRunning);
        menu(R.id.ToggleTimer);
        // Switching the timer off while it runs asks for confirmation; confirming stops the timer
        // and leaves the reset icon.
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.Butt2).performClick();
        assertFalse(cube.timerRunning);
        assertEquals(R.drawable.reset, shadowOf(cube.stopResetButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void menuOpensSolveHistorySettingsAndHelp() {
        int[] items = {R.id.SolveHistory, R.id.VSettings, R.id.VCubeHelp};
        Class<?>[] screens = {SolveHistory.class, SettingsActivity.class, Help.class};
        // The extra "Line" tells the opened screen which entry to show; solve history gets none.
        String[] lines = {null, "vsettings", "vcube"};
        for (int i = 0; i < items.length; i++) {
            menu(items[i]);
            Intent next = shadowOf(cube).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(lines[i], next.getStringExtra("Line"));
        }
    }

    @Test
    public void zoomBarSetsAndSavesTheViewValue() {
        SeekBar bar = cube.findViewById(R.id.ZoomSeek);
        bar.setProgress(95);
        // The listener is called by hand as for a user drag. Progress 95 stores 32, while the page
        // camera still reads 38, the value set in open().
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 95, true);
        idle();
        assertEquals(32, AppSettings.vcubeFov);
        assertEquals("38", page("cube.camera.fov"));
    }
}
