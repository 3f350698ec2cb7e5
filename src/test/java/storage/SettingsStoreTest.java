/*
 * Checks that SettingsStore.initialize seeds defaults on a first run and counts launches. It also
 * checks that every value written by save or refresh is loaded back into the static AppSettings,
 * SharedState and ColorUtils fields. Each check sets the statics in memory, persists them,
 * overwrites them with other values, then calls initialize and expects the persisted values back.
 */
package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.colorutil.ColorUtils;
import app.cube.SharedState;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {

    /**
     * Robolectric's application context. Preferences written through it stay across the initialize
     * calls within one test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstRunSeedsDefaultsAndCountsTheLaunch() {
        // The statics are emptied so the defaults that initialize seeds are the ones checked: the
        // first recent colour, six move-history entries and a move count of 1.
        SharedState.recentList = new ArrayList<>();
        SharedState.moveHistory = new ArrayList<>();
        SharedState.moveCount = 0;
        SettingsStore.initialize(context);
        assertEquals("#00AA00", SharedState.recentList.get(0));
        assertEquals(6, SharedState.moveHistory.size());
        assertEquals(1, SharedState.moveCount);

        // The splash screen counts the launch and saves; the next start loads the count.
        int launches = ColorUtils.counterA;
        ColorUtils.counterA++;
        SettingsStore.refresh(context);
        ColorUtils.counterA = 0;
        SettingsStore.initialize(context);
        assertEquals(launches + 1, ColorUtils.counterA);
    }

    @Test
    public void everySavedValueComesBackAfterANewStart() {
        // Every field in the first set differs from the second set. A field that isn't saved would
        // come back with its second value.
        SettingsStore.initialize(context);
        set(true, 3, 1200, 85, 44);
        SharedState.solutionList = new ArrayList<>(Arrays.asList("Checkers"));
        ColorUtils.labelG = "history";
        ColorUtils.labelH = "archive";
        ColorUtils.flagF = true;
        SettingsStore.save(context);

        set(false, 0, 250, 800, 32);
        SharedState.solutionList = new ArrayList<>();
        ColorUtils.labelG = null;
        ColorUtils.labelH = null;
        ColorUtils.flagF = false;
        SettingsStore.initialize(context);
        // get folds the eight flags into one AND. Since the saved flags were all true, a single
        // flag that isn't restored makes this false.
        assertEquals(Arrays.asList(true, 3, 1200, 85, 44), get());
        assertEquals("Checkers", SharedState.solutionList.get(0));
        assertEquals("history", ColorUtils.labelG);
        assertEquals("archive", ColorUtils.labelH);
        assertTrue(ColorUtils.flagF);
    }

    /**
     * Writes the same boolean to all eight flags, so get can check them as one value.
     */
    private static void set(boolean on, int palette, int speed, int twist, int fov) {
        AppSettings.advancedSolver = on;
        AppSettings.customColorScheme = on;
        AppSettings.stripAlgorithm = on;
        AppSettings.followCube = on;
        AppSettings.faceletView = on;
        AppSettings.listSolutions = on;
        AppSettings.calibrationBoxChecked = on;
        AppSettings.showJust = on;
        AppSettings.selectedPalette = palette;
        AppSettings.animationSpeed = speed;
        AppSettings.vCubeSpeed = twist;
        AppSettings.vcubeFov = fov;
    }

    private static List<Object> get() {
        boolean allOn = AppSettings.advancedSolver && AppSettings.customColorScheme && AppSettings.stripAlgorithm
                && AppSettings.followCube && AppSettings.faceletView && AppSettings.listSolutions
                && AppSettings.calibrationBoxChecked && AppSettings.showJust;
        return Arrays.asList(allOn, AppSettings.selectedPalette, AppSettings.animationSpeed, AppSettings.vCubeSpeed, AppSettings.vcubeFov);
    }
}
