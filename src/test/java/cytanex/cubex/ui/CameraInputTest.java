/*
 * Drives the camera scanning, cell correction, calibration and palette screens under Robolectric,
 * with PNG files as the camera feed. frames writes one 3x3 picture per face into a temporary
 * folder and names that folder in the camera.frames system property. nextFrame idles the main
 * looper until ProcessCameraProvider reports a different frame object. Statics in AppSettings,
 * SharedState and ColorUtils outlive each test in the same JVM, so setUp and tearDown put them
 * back. open, touch, waitStarted and waitDialog wrap activity creation, taps and waits for
 * background work, and each calls StartApp.settle so pending work can run.
 */
package cytanex.cubex.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;


import androidx.camera.lifecycle.ProcessCameraProvider;

import com.msydapps.mofang.R;

import host.StartApp;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.colorutil.ColorUtils;
import app.cube.AnimatedTouchListener;
import app.cube.SharedState;
import settings.AppSettings;
import solver.CubeConstants;
import solver.CubeState;
import w.CameraSession;

/**
 * The fixed 360x640dp xxhdpi screen gives a definite display width, which the face-strip width
 * check multiplies by six.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CameraInputTest {
    // The solved cube after R U F' L2 D B', faces g o b r y w, each read row by row.
    static final String SCRAMBLED = "bwwbgggggbbwwoyrgyooorborywbrrbrrrbogyogyoywwgwyowybry";
    /**
     * ARGB values in the same g o b r y w order as the letters that frames maps, so letter k of
     * gobryw becomes COLORS[k]. They equal the default palette hexes that setUp seeds.
     */
    static final int[] COLORS = {0xFF00AA00, 0xFFFF6600, 0xFF0061FF, 0xFFFF0000, 0xFFEEDD00, 0xFFEEEEEE};

    /**
     * Each test gets a fresh folder for its frame images, removed after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // True here keeps the calibration prompt away; only the calibration-prompt test sets it
        // false.
        AppSettings.calibrationBoxChecked = true;
        AppSettings.advancedSolver = false;
        AppSettings.customColorScheme = false;
        AppSettings.selectedPalette = 0;
        SharedState.hasSolution = true;
        // Seeds one palette: the name Default in scrambleHistory, its six colours as hex strings
        // in moveHistory, and a count of 1 in moveCount. The palette tests add a second palette
        // after these entries.
        SharedState.scrambleHistory.clear();
        SharedState.moveHistory.clear();
        SharedState.moveCount = 1;
        SharedState.scrambleHistory.add("Default");
        SharedState.moveHistory.addAll(Arrays.asList("#00AA00", "#FF6600", "#0061FF", "#FF0000", "#EEDD00", "#EEEEEE"));
        // Grants the camera permission up front, so the camera screen needs no permission request.
        shadowOf((Application) ctx).grantPermissions("android.permission.CAMERA");
    }

    /** Camera frames: one 3x3 picture a face, each pixel one sticker. */
    void frames(String state) throws Exception {
        int[] px = new int[state.length()];
        for (int i = 0; i < px.length; i++) {
            // A letter outside gobryw gives indexOf -1 and an ArrayIndexOutOfBoundsException. For
            // example, 'b' maps to index 2 and so to 0xFF0061FF.
            px[i] = COLORS["gobryw".indexOf(state.charAt(i))];
        }
        frames(px);
    }

    void frames(int[] px) throws Exception {
        // A new folder on every call keeps the images of a second frames call from mixing with
        // earlier ones.
        File dir = tmp.newFolder();
        // Writes px.length / 9 faces and drops any tail shorter than nine pixels. For 54 pixels
        // this writes f0.png through f5.png.
        for (int f = 0; f < px.length / 9; f++) {
            BufferedImage image = new BufferedImage(3, 3, BufferedImage.TYPE_INT_ARGB);
            // Offset f * 9 and a scansize of 3 lay nine pixels out row by row, so face 1 takes
            // px[9..17].
            image.setRGB(0, 0, 3, 3, px, f * 9, 3);
            ImageIO.write(image, "png", new File(dir, "f" + f + ".png"));
        }
        System.setProperty("camera.frames", dir.getPath());
    }

    @After
    public void tearDown() {
        // Clearing the property lets a later test start with no camera frames.
        System.clearProperty("camera.frames");
        AppSettings.calibrationBoxChecked = true;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        // The activity class comes from the intent's component, so the helper can also open an
        // intent that a screen started, such as the result of waitStarted. The unchecked cast
        // relies on the caller's T matching that class.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        StartApp.settle();
        return activity;
    }

    static void touch(View view) {
        // Cleared before each tap so that no earlier press state in the static carries into this
        // touch.
        AnimatedTouchListener.anyPressed = false;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at (5,5) inside the view, so touch listeners see a whole
        // tap rather than a performClick.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        StartApp.settle();
    }

    /** Lets time pass until the camera shows its next picture. */
    static void nextFrame() {
        Object shown = ProcessCameraProvider.currentFrame();
        // Compares by identity and stops once the frame object changes, or after 100 rounds of 50
        // ms (five seconds of looper time) without failing.
        for (int i = 0; i < 100 && shown == ProcessCameraProvider.currentFrame(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static Intent waitStarted(android.app.Activity activity) throws Exception {
        // Polls up to 600 times with real 50 ms sleeps, about 30 seconds, because the work runs in
        // the background. It returns null on timeout, so the caller fails at its next dereference.
        for (int i = 0; i < 600; i++) {
            StartApp.settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    CameraInput scanSixFaces(String state) throws Exception {
        frames(state);
        CameraInput cam = open(new Intent(ctx, CameraInput.class));
        // The frame advances before every press except the first, so the six Scan presses see the
        // six pictures in order.
        for (int f = 0; f < 6; f++) {
            if (f > 0) {
                nextFrame();
            }
            touch(cam.findViewById(R.id.ScanButton));
        }
        return cam;
    }

    @Test
    public void scanningSixFacesOpensSolveUiWithMovesThatSolveTheCube() throws Exception {
        CameraInput cam = scanSixFaces(SCRAMBLED);
        Intent next = waitStarted(cam);
        assertEquals(SolveUI.class.getName(), next.getComponent().getClassName());
        // The scanned state must match the feed letter for letter.
        String state = next.getStringExtra("STAT");
        assertEquals(SCRAMBLED, state);
        CubeState cube = new CubeState(state);
        // The solution is checked by applying it rather than by comparing move lists. Entry 91 of
        // the move-name table is replaced by the joined SOL moves, move 91 is applied, and the
        // table is restored so that later tests see the original entry.
        String table = CubeConstants.moveNames[91];
        CubeConstants.moveNames[91] = String.join(" ", next.getStringArrayExtra("SOL"));
        cube.applyMove(91);
        CubeConstants.moveNames[91] = table;
        assertArrayEquals(CubeConstants.SOLVED, cube.facelets);
    }

    @Test
    public void impossibleScanShowsInvalidInputAlert() throws Exception {
        // Changes the first sticker of the solved state to o. The scan must end in the
        // invalid-input alert, polled through invalidAlertShown for up to about 30 seconds.
        CameraInput cam = scanSixFaces("o" + new String(CubeConstants.SOLVED).substring(1));
        for (int i = 0; i < 600 && !cam.invalidAlertShown; i++) {
            Thread.sleep(50);
            StartApp.settle();
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.Butt1).getVisibility());
        assertNotNull(dialog.findViewById(R.id.Message));
        // No solver screen may start after a rejected scan.
        assertEquals(null, shadowOf(cam).getNextStartedActivity());
    }

    @Test
    public void everySwatchCorrectsACellAndTheCorrectionStays() throws Exception {
        frames(SCRAMBLED);
        CameraInput cam = open(new Intent(ctx, CameraInput.class));
        // the face strip is six screens wide, one face a screen
        assertEquals(6 * cam.getResources().getDisplayMetrics().widthPixels, cam.findViewById(R.id.wholeLayout).getWidth());
        // cellStates is indexed 0..53 in feed order; SCRAMBLED[1] is 'w', so cell 1 reads white.
        assertEquals('w', cam.cellStates[1]);
        int[] swatches = {R.id.pGreen, R.id.pOrange, R.id.pBlue, R.id.pRed, R.id.pYellow, R.id.pWhite};
        // Cam_1, Cam_27 and Cam_54 map to indices 0, 26 and 53. k visits them twice while swatch k
        // sets letter k of gobryw; for example, k = 3 picks red for Cam_1, so cellStates[0]
        // becomes 'r'.
        int[] cells = {R.id.Cam_1, R.id.Cam_27, R.id.Cam_54};
        for (int k = 0; k < 6; k++) {
            cam.findViewById(cells[k % 3]).performClick();
            cam.colorPopup.getContentView().findViewById(swatches[k]).performClick();
            assertEquals("gobryw".charAt(k), cam.cellStates[new int[]{0, 26, 53}[k % 3]]);
        }
        // After a new frame, cell 0 still holds the last manual choice, red from k = 3, both in
        // cellStates and in cell1's tint. A fresh picture does not overwrite a correction.
        nextFrame();
        assertEquals('r', cam.cellStates[0]);
        assertEquals(Color.RED, cam.cell1.getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void calibrationMakesAPaletteThatPaletteSettingsListsAndSelects() throws Exception {
        String[] hexes = {"#109030", "#F07010", "#1050E0", "#D01020", "#E0D020", "#E0E0E0"};
        int[] px = new int[54];
        for (int i = 0; i < 54; i++) {
            // px[i] takes hexes[i / 9], so pixels 0..8 share a colour and each of the six faces is
            // one plain colour, each a little off the default palette.
            px[i] = Color.parseColor(hexes[i / 9]);
        }
        frames(px);
        PaletteSettings palettes = open(new Intent(ctx, PaletteSettings.class));
        // NewPalette asks for a name, and Butt2 in that dialog goes on to the Calibrator.
        palettes.findViewById(R.id.NewPalette).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.NameText)).setText("Test cube");
        dialog.findViewById(R.id.Butt2).performClick();
        Calibrator calibrator = open(waitStarted(palettes));
        // At each step the fix button already shows the colour read from the current frame, and
        // touching it records that colour.
        for (int step = 0; step < 6; step++) {
            if (step > 0) {
                nextFrame();
            }
            assertEquals(Color.parseColor(hexes[step]), ((ColorDrawable) calibrator.fixButton.getBackground()).getColor());
            touch(calibrator.fixButton);
        }
        // The new hexes take moveHistory 6..11, right after the default palette's six, so each
        // palette occupies six consecutive entries.
        assertEquals(Arrays.asList(hexes), SharedState.moveHistory.subList(6, 12));
        // The Calibrator returns to PaletteSettings, which now lists two rows; tapping row 1
        // selects palette index 1.
        PaletteSettings list = open(waitStarted(calibrator));
        ViewGroup rows = list.findViewById(R.id.Kuttundaappi);
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(1).findViewById(R.id.Thakkudu).performClick();
        assertEquals(1, AppSettings.selectedPalette);
        CameraInput cam = open(new Intent(ctx, CameraInput.class));
        // A camera screen opened afterwards loads the selected palette's colours.
        assertEquals(Arrays.asList(hexes), cam.colorHexList);
    }

    @Test
    public void paletteRenameThenDeleteTakesASecondTapAndFallsBackToTheDefault() throws Exception {
        // Seeds a second palette the same way setUp seeds the first, and selects it.
        SharedState.scrambleHistory.add("Mine");
        SharedState.moveHistory.addAll(Arrays.asList("#109030", "#F07010", "#1050E0", "#D01020", "#E0D020", "#E0E0E0"));
        SharedState.moveCount = 2;
        AppSettings.selectedPalette = 1;
        PaletteSettings palettes = open(new Intent(ctx, PaletteSettings.class));
        ViewGroup rows = palettes.findViewById(R.id.Kuttundaappi);
        rows.getChildAt(1).findViewById(R.id.EditPalette).performClick();
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) edit.findViewById(R.id.NameText)).setText("Lamp light");
        // Butt3 saves the new name into scrambleHistory and into the row's label.
        edit.findViewById(R.id.Butt3).performClick();
        StartApp.settle();
        assertEquals("Lamp light", SharedState.scrambleHistory.get(1));
        rows = palettes.findViewById(R.id.Kuttundaappi);
        assertEquals("Lamp light", ((android.widget.TextView) rows.getChildAt(1).findViewById(R.id.PaletteName)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.EditPalette).performClick();
        View delete = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.Butt2);
        // The same Butt2 view is clicked twice: after the first click moveCount is still 2, and
        // only the second click removes the palette.
        delete.performClick();
        assertEquals(2, SharedState.moveCount);
        delete.performClick();
        assertEquals(1, SharedState.moveCount);
        // Deleting the selected palette leaves only the default's six colours, moves the selection
        // back to 0, and leaves one row.
        assertEquals(6, SharedState.moveHistory.size());
        assertEquals(0, AppSettings.selectedPalette);
        assertEquals(1, rows.getChildCount());
    }

    @Test
    public void calibrationPromptThenTheTutorialAreShownAndRemembered() throws Exception {
        // With the prompt enabled and ColorUtils.flagC and flagD cleared, the test expects flagC
        // to be set again once the tutorial dialog is up.
        AppSettings.calibrationBoxChecked = false;
        ColorUtils.flagC = false;
        ColorUtils.flagD = false;
        frames(SCRAMBLED);
        open(new Intent(ctx, CameraInput.class));
        // Skip on the calibration prompt leads to the dialog that holds Tip.
        waitDialog(R.id.Skip).findViewById(R.id.Skip).performClick();
        assertNotNull(waitDialog(R.id.Tip));
        assertTrue(ColorUtils.flagC);
    }

    /** The dialog on screen that holds the view, once a background step has shown it. */
    static AlertDialog waitDialog(int viewId) throws Exception {
        // Polls up to 100 times at 50 ms and returns null on timeout. The latest dialog must be
        // showing and must hold viewId, because an earlier dialog may still be the latest one.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            StartApp.settle();
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            if (latest != null && latest.isShowing() && latest.findViewById(viewId) != null) {
                return latest;
            }
        }
        return null;
    }

    @Test
    public void torchFromTheMenuGoesOffWhenLeavingBackToThePatternSolver() throws Exception {
        frames(SCRAMBLED);
        // With To set to true, leaving the screen goes to PatternSolver.
        CameraInput cam = open(new Intent(ctx, CameraInput.class).putExtra("To", true));
        cam.imageView1.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's click listener is called directly with the ToggleFlash item, because a
        // shadow popup menu is not clicked through its views.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.ToggleFlash));
        assertTrue(CameraSession.torchOn);
        // Leaving by back must switch the torch off before PatternSolver starts.
        cam.onBackPressed();
        assertTrue(!CameraSession.torchOn);
        assertEquals(PatternSolver.class.getName(), shadowOf(cam).getNextStartedActivity().getComponent().getClassName());
    }

    private CameraInput created() {
        // Only onCreate runs, so matchColor can be tested with no frames and no camera start.
        return Robolectric.buildActivity(CameraInput.class).create().get();
    }

    @Test
    public void matchColorRecordsTheNearestPaletteColour() {
        CameraInput cam = created();
        // Nearest palette colour to (190,40,30) is red, so the method returns pure red and records
        // 'r' at index 10. For the white match it returns Color.WHITE rather than the palette's
        // EEEEEE, so the return value is a display colour for the letter.
        assertEquals(Color.rgb(255, 0, 0), cam.matchColor(10, Color.rgb(190, 40, 30)));
        assertEquals('r', cam.cellStates[10]);
        assertEquals(Color.WHITE, cam.matchColor(11, Color.rgb(230, 230, 220)));
        assertEquals('w', cam.cellStates[11]);
    }

    @Test
    public void paletteStillMatchesAfterAPickAndAResume() {
        ActivityController<CameraInput> controller = Robolectric.buildActivity(CameraInput.class).create().start().resume();
        CameraInput cam = controller.get();
        // Sets a red reference and picks it for cell 1. After a pause and a resume, pure red must
        // still match red at cell 20.
        cam.currentCell = 1;
        cam.primaryRedValue = Color.rgb(120, 10, 10);
        cam.pickRed();
        controller.pause().resume();
        assertEquals(Color.rgb(255, 0, 0), cam.matchColor(20, Color.rgb(255, 0, 0)));
        assertEquals('r', cam.cellStates[20]);
    }

    @Test
    public void withoutACameraTheScreenSaysSoAndCloses() {
        // With no frame folder set, the fully set-up screen shows the no_camera toast and finishes
        // itself.
        System.clearProperty("camera.frames");
        Robolectric.buildActivity(CameraInput.class).create().destroy();
        ActivityController<CameraInput> controller = Robolectric.buildActivity(CameraInput.class).setup();
        StartApp.settle();
        assertEquals(ctx.getString(R.string.no_camera), ShadowToast.getTextOfLatestToast());
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }
}
