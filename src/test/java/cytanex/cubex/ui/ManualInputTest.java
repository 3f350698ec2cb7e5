/*
 * Tests the manual colour-entry screen. enterAndSolve paints a 54-letter state tile by tile with
 * the six pickers, checks that faceState matches it and presses solve. Results are read from the
 * started intent, and the SOL moves are replayed with PatternSolver.applyMove and must reach
 * CubeConstants.SOLVED. The own solver hands them straight to SolveUI, while the advanced setting
 * goes through KociembaSolver. Other tests cover the first-visit tutorial, a preset state, an
 * already solved cube, a twisted corner and the back button.
 */
package cytanex.cubex.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.colorutil.ColorUtils;
import app.cube.AnimatedTouchListener;
import app.cube.SharedState;
import settings.AppSettings;
import solver.CubeConstants;

@RunWith(RobolectricTestRunner.class)
public class ManualInputTest {
    // The solved cube after R U F' L2 D B' (app order F R B L U D).
    static final String SCRAMBLED = "bwwbgggggbbwwoyrgyooorborywbrrbrrrbogyogyoywwgwyowybry";
    /**
     * In gobryw order, so PICKERS[k] paints letter k.
     */
    static final int[] PICKERS = {R.id.SelectGreen, R.id.SelectOrange, R.id.SelectBlue, R.id.SelectRed, R.id.SelectYellow, R.id.SelectWhite};

    @Before
    public void setUp() {
        // flagF true keeps the first-visit tutorial away; only
        // firstVisitShowsTutorialAndPagesFaces clears it.
        ColorUtils.flagF = true;
        ColorUtils.counterA = 0;
        AppSettings.customColorScheme = false;
    }

    static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        // Touches at (1,1) with the up 50 ms after the down, then idles so that the press's
        // effects run.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Paints the state tile by tile with the colour pickers and presses the solve button. */
    static ManualInput enterAndSolve(String state) {
        ManualInput mi = Robolectric.buildActivity(ManualInput.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int k = 0; k < 6; k++) {
            touch(mi.findViewById(PICKERS[k]));
            for (int i = 0; i < 54; i++) {
                // Centres (i % 9 == 4, such as 4, 13 and 22) are skipped, so the faceState check
                // also proves that each centre already holds the face's letter.
                if (i % 9 != 4 && state.charAt(i) == "gobryw".charAt(k)) {
                    mi.findViewById(mi.getResources().getIdentifier("OP_" + (i + 1), "id", mi.getPackageName())).performClick();
                }
            }
        }
        assertEquals(state, new String(mi.faceState));
        // The solve button is pressed with a touch, not performClick.
        touch(mi.solveButton);
        return mi;
    }

    static Intent awaitNext(android.app.Activity a) throws InterruptedException {
        // Polls up to 600 times with 50 ms sleeps and throws AssertionError on timeout instead of
        // returning null.
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no activity started");
    }

    static void assertSolves(String state, String[] moves) {
        char[] cube = state.toCharArray();
        for (String m : moves) {
            // Replays each move on a copy of the state; the cube is solved only if the result
            // equals SOLVED exactly.
            PatternSolver.applyMove(m, cube);
        }
        assertArrayEquals(CubeConstants.SOLVED, cube);
    }

    @Test
    public void firstVisitShowsTutorialAndPagesFaces() throws Exception {
        ColorUtils.flagF = false;
        ManualInput mi = Robolectric.buildActivity(ManualInput.class).setup().get();
        // Waits up to 100 rounds for the tutorial dialog to appear; showing it sets flagF again.
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(ColorUtils.flagF);
        // One press on next raises touchCountB to 1. Changing the view sets viewChanged and
        // disables the next button.
        touch(mi.nextButtonLayout);
        assertEquals(1, mi.touchCountB);
        mi.changeViewButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mi.viewChanged);
        assertTrue(!mi.nextButtonLayout.isEnabled());
    }

    @Test
    public void presetStateIsPaintedWithSolveButton() {
        // PreSet with a PreSetState paints the tiles from the extra, so no picker is needed.
        Intent in = new Intent().putExtra("PreSet", true).putExtra("PreSetState", SCRAMBLED.toCharArray());
        ManualInput mi = Robolectric.buildActivity(ManualInput.class, in).setup().get();
        assertEquals(ManualInput.charToColor(SCRAMBLED.charAt(0)), mi.opTile1.getBackgroundTintList().getDefaultColor());
        // a facelet face is about as big as a face of the open-cube net
        assertTrue(mi.findViewById(R.id.GreenFace).getLayoutParams().width * 5 > mi.findViewById(R.id.PTtPage1).getLayoutParams().width * 4);
        // The solve button is the second child of the navigation holder.
        assertEquals(mi.solveButton, ((android.view.ViewGroup) mi.findViewById(R.id.NavigationButtonHolder)).getChildAt(1));
    }

    @Test
    public void ownSolverOpensSolveUiWithMovesThatSolve() throws Exception {
        AppSettings.advancedSolver = false;
        ManualInput mi = enterAndSolve(SCRAMBLED);
        Intent next = awaitNext(mi);
        assertEquals(SolveUI.class.getName(), next.getComponent().getClassName());
        String[] moves = next.getStringArrayExtra("SOL");
        // LEN must equal the number of SOL moves.
        assertEquals(moves.length, next.getIntExtra("LEN", -1));
        assertSolves(SCRAMBLED, moves);
    }

    @Test
    public void advancedSolverListsShorterSolutions() throws Exception {
        AppSettings.advancedSolver = true;
        Intent toKs = awaitNext(enterAndSolve(SCRAMBLED));
        assertEquals(KociembaSolver.class.getName(), toKs.getComponent().getClassName());
        KociembaSolver ks = Robolectric.buildActivity(KociembaSolver.class, toKs).setup().get();
        // Waits up to about a minute for KociembaSolver's status text. It then needs at least two
        // solutions, the first of at most 22 moves and each later one strictly shorter than the
        // one before.
        for (int i = 0; i < 1200 && ks.solverStatView.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> lengths = new ArrayList<>();
        for (Object s : ks.foundSolutions) {
            lengths.add(s.toString().split(" ").length);
        }
        assertTrue(lengths.toString(), lengths.size() >= 2 && lengths.get(0) <= 22);
        for (int i = 1; i < lengths.size(); i++) {
            assertTrue(lengths.toString(), lengths.get(i) < lengths.get(i - 1));
        }
        // the newest (shortest) row sits on top; its Solve button opens SolveUI
        View row = ks.solutionItemHolder.getChildAt(1);
        // "use this solution" in the preview dialog and the row's Solve button open the same moves
        row.findViewById(R.id.PreviewButton).performClick();
        // Butt2 in the preview dialog and the row's Solve button must start the same moves, and
        // LEN must be the last and shortest length found.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.Butt2).performClick();
        Intent fromPreview = shadowOf(ks).getNextStartedActivity();
        row.findViewById(R.id.SolveButton).performClick();
        Intent next = shadowOf(ks).getNextStartedActivity();
        assertSolves(SCRAMBLED, next.getStringArrayExtra("SOL"));
        assertEquals(lengths.get(lengths.size() - 1).intValue(), next.getIntExtra("LEN", -1));
        assertArrayEquals(next.getStringArrayExtra("SOL"), fromPreview.getStringArrayExtra("SOL"));
    }

    @Test
    public void solvedCubeShowsItsAlertAndOpensNothing() {
        // A solved cube shows the cam_solved_title alert and starts no activity.
        ManualInput mi = enterAndSolve(new String(CubeConstants.SOLVED));
        TextView title = (TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.Tit);
        assertEquals(mi.getString(R.string.cam_solved_title), title.getText().toString());
        assertEquals(null, shadowOf(mi).getNextStartedActivity());
    }

    @Test
    public void backOnTheAdStandInClosesTheScreen() {
        // counterA is 3 and hasSolution false while the screen is built. Back then leaves a
        // ratingHelper set and finishes the screen.
        ColorUtils.counterA = 3;
        SharedState.hasSolution = false;
        ManualInput mi = Robolectric.buildActivity(ManualInput.class).setup().get();
        AnimatedTouchListener.anyPressed = false;
        touch(mi.findViewById(R.id.backButton));
        assertNotNull(mi.ratingHelper);
        assertTrue(mi.isFinishing());
    }

    @Test
    public void twistedCornerShowsInvalidState() throws Exception {
        // corner F9/R7/D3 turned in place
        char[] s = SCRAMBLED.toCharArray();
        // s[8] takes s[15], s[15] takes s[53], and s[53] takes the old s[8]. Colour counts stay
        // the same, so only a check on corner orientation can reject this state.
        char t = s[8];
        s[8] = s[15];
        s[15] = s[53];
        s[53] = t;
        ManualInput mi = enterAndSolve(new String(s));
        TextView title = null;
        // Waits up to 600 rounds for a showing dialog that holds Tit.
        for (int i = 0; i < 600 && title == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            title = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.Tit);
            Thread.sleep(50);
        }
        assertNotNull(title);
        assertEquals(mi.getString(R.string.invalid_state), title.getText().toString());
        assertEquals(null, shadowOf(mi).getNextStartedActivity());
    }
}
