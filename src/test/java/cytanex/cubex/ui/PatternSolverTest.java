/*
 * Drives the pattern-solver screen as a user would and checks what it starts. States are set
 * through the From and To popup menus, the predefined-pattern chooser, the swap button or intent
 * extras, and each test checks the intent the Solve button sends. Static state in SharedState,
 * MenuButtonTouchListener and AppSettings is reset before each test because screens read it across
 * tests. The helpers send real touch sequences and then let StartApp.settle run pending work, so
 * menus, dialogs and started activities can be inspected after each step.
 */
package cytanex.cubex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.msydapps.mofang.R;

import host.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import app.cube.MenuButtonTouchListener;
import app.cube.SharedState;
import settings.AppSettings;
import storage.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class PatternSolverTest {
    /**
     * The solved cube as six faces of nine stickers each: 54 letters in face order g, o, b, r, y,
     * w.
     */
    static final String SOLVED = "gggggggggooooooooobbbbbbbbbrrrrrrrrryyyyyyyyywwwwwwwww";

    @Before
    public void reset() {
        // Each test starts from freshly loaded stored settings. The three statics below are
        // cleared because an earlier test may have left them set.
        SettingsStore.initialize(RuntimeEnvironment.getApplication());
        SharedState.hasSolution = false;
        MenuButtonTouchListener.hitRect = null;
        AppSettings.advancedSolver = false;
    }

    static void touch(View view) {
        // Down and up share one down time, land at (2, 2) inside any button and are 50 ms apart,
        // so the view's touch handling sees one complete tap.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 2, 2, 0));
        StartApp.settle();
    }

    static PatternSolver open(String from, String to) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatternSolver.class);
        // Without a from state no extras are sent and the screen starts empty. The To state is
        // only sent together with From.
        if (from != null) intent.putExtra("WithData", true).putExtra("FromState", from).putExtra("ToState", to);
        return (PatternSolver) StartApp.open(intent);
    }

    // Opens a Set menu by touch and picks an item.
    static void pick(PatternSolver ps, int button, int item) {
        touch(ps.findViewById(button));
        // The menu is found as the latest popup shown, so this relies on the touch having opened
        // this button's menu. performIdentifierAction returns false when no item handles the id.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(menu.getMenu().performIdentifierAction(item, 0));
        StartApp.settle();
    }

    @Test
    public void solvedToPredefinedCheckerboardGivesMovesThatReachIt() throws Exception {
        PatternSolver ps = open(null, null);
        pick(ps, R.id.SetFrom, R.id.fSetSolved);
        assertEquals(SOLVED, ps.FromState);
        pick(ps, R.id.SetTo, R.id.PreDefined);
        // The predefined item starts the chooser activity, which is opened from its recorded
        // intent. The chooser's first row is the checkerboard, as the asserts after the return
        // confirm.
        Activity chooser = StartApp.open(StartApp.nextStarted(ps));
        ViewGroup list = chooser.findViewById(R.id.AyshuKushumbi);
        list.getChildAt(0).performClick();
        PatternSolver back = (PatternSolver) StartApp.open(StartApp.nextStarted(chooser));
        String checkerboard = (String) app.cube.CubeHelper.STYLE_ONE.get("Checkerboard");
        assertEquals(SOLVED, back.FromState);
        assertEquals(checkerboard, back.ToState);

        // The solve intent carries the start cube in STAT and the moves in SOL. Replaying every
        // move on STAT with applyMove must give exactly the checkerboard, and LEN must equal the
        // move count.
        touch(back.findViewById(R.id.SolvePatternButton));
        Intent solve = StartApp.nextStarted(back);
        assertEquals(SolveUI.class.getName(), solve.getComponent().getClassName());
        assertTrue(solve.getBooleanExtra("PAT", false));
        char[] cube = solve.getStringExtra("STAT").toCharArray();
        String[] moves = solve.getStringArrayExtra("SOL");
        assertEquals(moves.length, solve.getIntExtra("LEN", -1));
        for (String m : moves) PatternSolver.applyMove(m, cube);
        assertEquals(checkerboard, new String(cube));
    }

    @Test
    public void swapExchangesTheStatesAndRedrawsBothNets() throws Exception {
        String twister = (String) app.cube.CubeHelper.STYLE_ONE.get("Twister");
        PatternSolver ps = open(SOLVED, twister);
        // The first From sticker's colour is saved so that a real redraw after the swap can be
        // told apart from a screen that only swapped the strings.
        int before = ((android.graphics.drawable.ColorDrawable) ps.fromSticker1.getBackground()).getColor();
        ps.SwapButton.performClick();
        // Runs main-looper work scheduled up to one second ahead, so the swap and its redraw have
        // finished.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(twister, ps.FromState);
        assertEquals(SOLVED, ps.ToState);
        assertEquals(PatternSolver.stickerColor(twister.charAt(0)), ((android.graphics.drawable.ColorDrawable) ps.fromSticker1.getBackground()).getColor());
        assertNotEquals(before, PatternSolver.stickerColor(twister.charAt(0)));
        // The long click must be consumed, which performLongClick reports as true.
        assertTrue(ps.SwapButton.performLongClick());
    }

    @Test
    public void anIncompleteStateGivesItsDialogAndNoSolve() throws Exception {
        PatternSolver ps = open(null, null);
        // Only To is set, so From stays incomplete. Solve must show a dialog instead of starting
        // an activity, with PendingRestore true while the dialog is up and cleared once it is
        // dismissed.
        pick(ps, R.id.SetTo, R.id.tSetSolved);
        touch(ps.findViewById(R.id.SolvePatternButton));
        assertNull(shadowOf(ps).getNextStartedActivity());
        assertTrue(ps.PendingRestore);
        ShadowDialog.getLatestDialog().dismiss();
        StartApp.settle();
        assertFalse(ps.PendingRestore);
    }

    @Test
    public void aTouchDraggedOffAndCancelledLetsTheNextTapWork() throws Exception {
        PatternSolver ps = open(null, null);
        TextView from = ps.findViewById(R.id.SetFrom);
        long t = SystemClock.uptimeMillis();
        from.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 2, 0));
        // The move goes to y 5000, far outside the label, and the gesture ends in a cancel rather
        // than an up, so no menu opens. The later pick proves the button still reacts and that its
        // text colour is back to white.
        from.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 2, 5000, 0));
        from.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_CANCEL, 2, 5000, 0));
        pick(ps, R.id.SetFrom, R.id.fSetSolved);
        assertEquals(SOLVED, ps.FromState);
        assertEquals(android.graphics.Color.WHITE, from.getCurrentTextColor());
    }

    @Test
    public void sameFromAndToSaysSoAndOpensNothing() throws Exception {
        PatternSolver ps = open(null, null);
        pick(ps, R.id.SetFrom, R.id.fSetSolved);
        pick(ps, R.id.SetTo, R.id.tSetSolved);
        touch(ps.findViewById(R.id.SolvePatternButton));
        assertNull(shadowOf(ps).getNextStartedActivity());
        // The alert's content view is the TextView that holds the message.
        TextView text = (TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals(ps.getString(R.string.already_patterned), text.getText().toString());
    }

    @Test
    public void advancedSolverListsShorterPatternSolutions() throws Exception {
        AppSettings.advancedSolver = true;
        String from = (String) app.cube.CubeHelper.STYLE_ONE.get("Twister");
        String to = (String) app.cube.CubeHelper.STYLE_ONE.get("Checkerboard");
        PatternSolver ps = open(from, to);
        touch(ps.findViewById(R.id.SolvePatternButton));
        KociembaSolver ks = (KociembaSolver) StartApp.open(StartApp.nextStarted(ps));
        // Polls up to 1200 times at 50 ms, about a minute, until the solver status text is filled,
        // settling posted work on each pass.
        for (int i = 0; i < 1200 && ks.solverStatView.getText().length() == 0; i++) {
            StartApp.settle();
            Thread.sleep(50);
        }
        StartApp.settle();
        assertEquals(ks.getString(R.string.pattern_head), ((TextView) ks.findViewById(R.id.KsHeading)).getText().toString());
        // At least two solutions are needed so that the strictly shrinking length check compares
        // something. Each solution is a space-separated move list, so n is its move count.
        assertTrue(ks.foundSolutions.size() >= 2);
        int last = Integer.MAX_VALUE;
        for (Object solution : ks.foundSolutions) {
            char[] cube = from.toCharArray();
            int n = solution.toString().split(" ").length;
            // a row opens its moves undone, as the search solves the inverse of SOL
            for (String m : app.cube.CubeHelper.formatMoves(solution.toString(), n).trim().split(" ")) PatternSolver.applyMove(m, cube);
            assertEquals(to, new String(cube));
            assertTrue(n < last);
            last = n;
        }
        // After the loop, last holds the shortest length. The row at index 1 must start SolveUI
        // with exactly that many moves and with the pattern flag set.
        ks.solutionItemHolder.getChildAt(1).findViewById(R.id.SolveButton).performClick();
        Intent solve = shadowOf(ks).getNextStartedActivity();
        assertEquals(SolveUI.class.getName(), solve.getComponent().getClassName());
        assertEquals(last, solve.getStringArrayExtra("SOL").length);
        assertTrue(solve.getBooleanExtra("PAT", false));
    }

    @Test
    public void randomToIsAWholeCube() throws Exception {
        PatternSolver ps = open(null, null);
        pick(ps, R.id.SetTo, R.id.tRandom);
        // A random To state must be a full 54-sticker cube with no 's' letter, and it must differ
        // from the solved cube.
        assertEquals(54, ps.ToState.length());
        assertFalse(ps.ToState.contains("s"));
        assertNotEquals(SOLVED, ps.ToState);
    }

    @Test
    public void cameraItemsAskForThePermissionAndOpenTheCameraOnGrant() throws Exception {
        PatternSolver ps = open(null, null);
        pick(ps, R.id.SetTo, R.id.tCamIP);
        // The To camera item asks for the camera permission with request code 2. A grant result of
        // 0 is PERMISSION_GRANTED, after which CameraInput starts with To set and this screen
        // finishes.
        assertEquals(2, shadowOf(ps).getLastRequestedPermission().requestCode);
        ps.onRequestPermissionsResult(2, new String[]{"android.permission.CAMERA"}, new int[]{0});
        Intent cam = shadowOf(ps).getNextStartedActivity();
        assertEquals(CameraInput.class.getName(), cam.getComponent().getClassName());
        assertTrue(cam.getBooleanExtra("To", false));
        assertTrue(ps.isFinishing());
    }

    @Test
    public void backWithTheAdStandInLeavesTheScreen() throws Exception {
        // ColorUtils.counterA is 3 only while the screen is created and is set back to 0 at once,
        // so later tests start from 0. The screen must then hold a BackPressHelper, and back must
        // finish it.
        app.colorutil.ColorUtils.counterA = 3;
        PatternSolver ps = open(null, null);
        app.colorutil.ColorUtils.counterA = 0;
        assertTrue(ps.BackPressHelper != null);
        ps.onBackPressed();
        assertTrue(ps.isFinishing());
    }
}
