/*
 * Checks that each settings row's dialog or toggle works and that the choice survives a reload
 * from SettingsStore. It also tests the colour picker and the rows that start other screens or
 * system intents. Before each test the store is reloaded and two shared flags are cleared. After
 * each test the AppSettings values and the recent colour list are set back to fixed values,
 * because the tests change these statics directly.
 */
package cytanex.cubex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.msydapps.mofang.R;

import host.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.cube.AnimatedTouchListener;
import app.cube.SharedState;
import settings.AppSettings;
import storage.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void reset() {
        SettingsStore.initialize(RuntimeEnvironment.getApplication());
        SharedState.hasSolution = false;
        AnimatedTouchListener.anyPressed = false;
    }

    @After
    public void defaults() {
        // These are the values the other tests expect to start from. recentList is reset to six
        // hex strings.
        AppSettings.customColorScheme = false;
        AppSettings.vCubeSpeed = 500;
        AppSettings.animationSpeed = 750;
        AppSettings.advancedSolver = false;
        AppSettings.faceletView = true;
        AppSettings.listSolutions = false;
        SharedState.recentList = new java.util.ArrayList<>(java.util.Arrays.asList("#00AA00", "#FF6600", "#0061FF", "#FF0000", "#EEDD00", "#EEEEEE"));
    }

    static SettingsActivity open() throws Exception {
        return (SettingsActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
    }

    static String text(SettingsActivity s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    // After a restart the store gives back what was saved, and a new screen shows it.
    static SettingsActivity restart(SettingsActivity s) throws Exception {
        AppSettings.listSolutions = !AppSettings.listSolutions;
        AppSettings.advancedSolver = !AppSettings.advancedSolver;
        AppSettings.faceletView = !AppSettings.faceletView;
        AppSettings.vCubeSpeed = 1;
        SettingsStore.initialize(s);
        return open();
    }

    @Test
    public void eachSettingIsSavedAndShown() throws Exception {
        SettingsActivity s = open();
        // The first row toggles listSolutions, so after the restart it must read the opposite of
        // the value saved here.
        boolean list = AppSettings.listSolutions;
        s.findViewById(R.id.AdvSolverActionSel).performClick();
        // Lets main-looper work posted by the toggle within 400 ms run before the next row is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        s.findViewById(R.id.SolverSel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.FridrichSolverButton).performClick();
        s.findViewById(R.id.ManViewSel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.OpCubeRadioButton).performClick();
        s.findViewById(R.id.VcAnimSpeedSel).performClick();
        // Fridrich, the open cube view and Quick speed are chosen. With these choices the strip
        // switch is disabled, and it must still be disabled on the restarted screen.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.QuickRadioButtonHolder).performClick();
        assertFalse(s.stripSwitch.isEnabled());

        s = restart(s);
        assertEquals(!list, AppSettings.listSolutions);
        assertEquals(s.getString(!list ? R.string.list_solutions : R.string.immediate_solution), text(s, R.id.AdvSolverActionOptLabel));
        assertEquals(s.getString(R.string.fridrich_solver), text(s, R.id.SelectedSolverOptLabel));
        assertFalse(AppSettings.faceletView);
        assertEquals(s.getString(R.string.open_cube_view), text(s, R.id.DefaultViewOptLabel));
        // Quick is stored as a vCubeSpeed of 85, replacing the 1 set before the reload.
        assertEquals(85, AppSettings.vCubeSpeed);
        assertEquals(s.getString(R.string.quick), text(s, R.id.VcAnimationSpeedOptLabel));
        assertFalse(((Switch) s.findViewById(R.id.StripSwitch)).isEnabled());
    }

    @Test
    public void solveSpeedIsSavedWhenItsDialogCloses() throws Exception {
        SettingsActivity s = open();
        s.findViewById(R.id.SpeedSel).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        SeekBar bar = d.findViewById(R.id.speedSeek);
        bar.setProgress(1510);
        // The listener is called by hand with fromUser true, as a drag would call it. Progress
        // 1510 is shown as 1750 ms.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 1510, true);
        assertEquals("1750 ms", ((TextView) d.findViewById(R.id.SpeedInMsLabel)).getText().toString());
        // The value is saved when the dialog closes, so the dialog is dismissed and the speed
        // zeroed in memory before reloading. Reading 1750 back proves it was stored, and that
        // speed is labelled slow.
        d.dismiss();
        StartApp.settle();
        AppSettings.animationSpeed = 0;
        SettingsStore.initialize(s);
        assertEquals(1750, AppSettings.animationSpeed);
        assertEquals(s.getString(R.string.slow), text(s, R.id.SpeedLabel));
    }

    @Test
    public void colourPickerSelectStoresTheHexForThatPlate() throws Exception {
        SettingsActivity s = open();
        s.findViewById(R.id.ColorSchemeSel).performClick();
        AlertDialog scheme = ShadowAlertDialog.getLatestAlertDialog();
        ((Switch) scheme.findViewById(R.id.UseSchemeSwitch)).setChecked(true);
        assertTrue(AppSettings.customColorScheme);
        View plate = scheme.findViewById(R.id.BluePlate);
        s.showColorPicker(plate);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        StartApp.settle();
        ((EditText) picker.findViewById(R.id.HexEditText)).setText("#12AB9C");
        assertEquals(0xAB, ((SeekBar) picker.findViewById(R.id.GreenSeek)).getProgress());
        picker.findViewById(R.id.c2).performClick();
        assertEquals("#FF6600", ((EditText) picker.findViewById(R.id.HexEditText)).getText().toString());
        ((SeekBar) picker.findViewById(R.id.BlueSeek)).setProgress(0x10);
        View select = picker.findViewById(R.id.SelectButton);
        // Select is pressed with a down and up touch pair rather than performClick, as a finger
        // tap would deliver it.
        long t = SystemClock.uptimeMillis();
        select.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        select.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // The blue plate's colour goes to slot 2 of recentList. Blanking that slot and reloading
        // brings #FF6610 back from the store, and stickerColor('b') now returns it with full
        // alpha, 0xFFFF6610.
        assertEquals("#FF6610", SharedState.recentList.get(2));
        SharedState.recentList.set(2, "");
        SettingsStore.initialize(s);
        assertEquals("#FF6610", SharedState.recentList.get(2));
        assertEquals(PatternSolver.stickerColor('b'), 0xFFFF6610);
    }

    @Test
    public void followSchemeNeedsTheCustomScheme() throws Exception {
        AppSettings.customColorScheme = false;
        SettingsActivity s = open();
        // Follow-scheme needs the custom scheme, so with it off the tap only shows the cust_first
        // toast and the switch stays unchecked.
        s.findViewById(R.id.VcColorSchemeSel).performClick();
        assertEquals(s.getString(R.string.cust_first), ShadowToast.getTextOfLatestToast());
        assertFalse(((Switch) s.findViewById(R.id.FollowSwitch)).isChecked());
    }

    @Test
    public void rowsOpenTheirScreensAndIntents() throws Exception {
        SettingsActivity s = open();
        int[] rows = {R.id.FeedbackSel, R.id.PaletteSel, R.id.ProSel, R.id.RateSel, R.id.CustomPatterns, R.id.HelpSel, R.id.AboutSel};
        String[] targets = {Intent.ACTION_CHOOSER, PaletteSettings.class.getName(), BillingActivity.class.getName(), Intent.ACTION_VIEW,
                PreDefinedPatterns.class.getName(), Help.class.getName(), AboutActivity.class.getName()};
        for (int i = 0; i < rows.length; i++) {
            s.findViewById(rows[i]).performClick();
            Intent next = shadowOf(s).getNextStartedActivity();
            // Intents with a component are compared by class name and the rest by action. The
            // first row's chooser wraps a mail intent whose mailto data is checked.
            assertEquals(targets[i], next.getComponent() != null ? next.getComponent().getClassName() : next.getAction());
            if (i == 0) {
                Intent mail = next.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals("mailto:feedback@mail.example", mail.getDataString());
            }
        }
    }

    @Test
    public void rateWithoutAStoreAppLeavesSettingsOpen() throws Exception {
        SettingsActivity s = open();
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent
        // nothing can handle. The rate row must get past that and leave Settings open.
        shadowOf(s.getApplication()).checkActivities(true);
        s.findViewById(R.id.RateSel).performClick();
        assertFalse(s.isFinishing());
    }

    @Test
    public void translationFormWithoutABrowserSaysSo() throws Exception {
        SettingsActivity s = open();
        s.findViewById(R.id.TranslationSel).performClick();
        // Activity checks are turned on only after the dialog is open, so the failure comes from
        // the form's intent, and the no_browsers toast must appear.
        shadowOf(s.getApplication()).checkActivities(true);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.Butt2).performClick();
        assertEquals(s.getString(R.string.no_browsers), ShadowToast.getTextOfLatestToast());
    }
}
