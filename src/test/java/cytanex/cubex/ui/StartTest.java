/*
 * Tests for the app's entry points: the launcher and home menu, the splash counter that enables
 * the home banner, the home buttons and launcher shortcuts, the camera permission request with
 * code 123, and a preset cube state handed on through the ad splash. Activities are built with
 * Robolectric, and StartApp supplies the launch, the waiting and the lookup of the next started
 * intent. touch() and started() turn a press into the class of the screen it opened, with null
 * when none was started. Static counters and press flags are reset in each test that depends on
 * them, because they outlive single activities.
 */
package cytanex.cubex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.BannerView;

import org.robolectric.RuntimeEnvironment;

import com.msydapps.mofang.GDTADManagerActivity;
import com.msydapps.mofang.R;

import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.colorutil.ColorUtils;
import app.cube.AnimatedTouchListener;
import app.cube.SharedState;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static void touch(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // StartApp.settle() runs after the press, before the caller looks at what it started.
        StartApp.settle();
    }

    private static Class<?> started(Activity activity) throws Exception {
        Intent next = StartApp.nextStarted(activity);
        // Gives null when the activity started nothing; otherwise it loads the target class by
        // name so tests can compare it with the screen classes.
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void launcherShowsHomeMenuWithSixButtons() throws Exception {
        // Launching with an empty argument must land on MainActivity, the home menu.
        Activity home = StartApp.launch("");
        assertTrue(home instanceof MainActivity);
        int[] labels = {R.id.ManualInputLabel, R.id.CameraInputLabel, R.id.PatternSolverLabel,
                R.id.VirtualCubeLabel, R.id.CubeTimerLabel, R.id.SettingsLabel};
        for (int id : labels) {
            TextView label = home.findViewById(id);
            // Each of the six labels must be visible and must have text.
            assertTrue(label.isShown() && label.getText().length() > 0);
        }
    }

    @Test
    public void fromTheThirdLaunchTheHomeMenuGetsTheBanner() throws Exception {
        // Each SplashActivity creation raises counterA by one: three creations from 0 give 3, the
        // count at which the home menu adds the banner.
        ColorUtils.counterA = 0;
        SharedState.hasSolution = false;
        for (int i = 0; i < 3; i++) {
            Robolectric.buildActivity(SplashActivity.class).create();
        }
        assertEquals(3, ColorUtils.counterA);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.settle();
        LinearLayout root = home.findViewById(R.id.Aysha);
        // The banner is added as the last child of the home root layout.
        assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof BannerView);
    }

    @Test
    public void eachHomeButtonOpensItsScreen() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The camera permission is granted first so that the camera button opens CameraInput at
        // once instead of asking.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        int[] buttons = {R.id.ManualInputButton, R.id.CameraInputButton, R.id.PatternSolverButton,
                R.id.VirtualCubeButton, R.id.CubeTimerButton, R.id.SettingsButton};
        Class<?>[] screens = {ManualInput.class, CameraInput.class, PatternSolver.class,
                VCube.class, CubeTimer.class, SettingsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // The press flag is static, so it is cleared before each press to keep one button's
            // state from blocking the next.
            AnimatedTouchListener.anyPressed = false;
            touch(home.findViewById(buttons[i]));
            assertEquals(screens[i], started(home));
        }
    }

    @Test
    public void aCancelledPressLeavesTheOtherHomeButtonsWorking() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AnimatedTouchListener.anyPressed = false;
        View manual = home.findViewById(R.id.ManualInputButton);
        long t = SystemClock.uptimeMillis();
        manual.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // A cancel in place of an up ends the press without opening anything; the later press on
        // another button must still start its screen.
        manual.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_CANCEL, 5, 5, 0));
        touch(home.findViewById(R.id.VirtualCubeButton));
        assertEquals(VCube.class, started(home));
    }

    @Test
    public void eachShortcutOpensItsScreen() throws Exception {
        String[] shortcuts = {"man_shortcut", "camera_input", "timer_shortcut", "vcube_shortcut"};
        Class<?>[] screens = {ManualInput.class, CameraInput.class, CubeTimer.class, VCube.class};
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        for (int i = 0; i < shortcuts.length; i++) {
            // Each shortcut goes through the splash screen, which must start its screen and mark
            // the intent as coming from a shortcut.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("shortcut", shortcuts[i]);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
            Intent next = StartApp.nextStarted(splash);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra("FromShortcut", false));
        }
    }

    @Test
    public void cameraButtonAsksForPermissionThenOpensCameraOrRefuses() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AnimatedTouchListener.anyPressed = false;
        touch(home.findViewById(R.id.CameraInputButton));
        // Without the permission, the press asks for the camera alone with request code 123.
        assertArrayEquals(new String[]{"android.permission.CAMERA"}, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertEquals(123, shadowOf(home).getLastRequestedPermission().requestCode);

        // A denial shows the camera permission toast; a later grant with the same code opens
        // CameraInput.
        home.onRequestPermissionsResult(123, new String[]{"android.permission.CAMERA"}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(home.getString(R.string.cam_perm), ShadowToast.getTextOfLatestToast());
        home.onRequestPermissionsResult(123, new String[]{"android.permission.CAMERA"}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(CameraInput.class, started(home));
    }

    @Test
    public void cameraShortcutWithoutPermissionAsksWithCode123() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("shortcut", "camera_input");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // The splash asks only after its own start work, so the test polls up to 50 times with 20
        // ms sleeps before it reads the request.
        for (int i = 0; i < 50 && shadowOf(splash).getLastRequestedPermission() == null; i++) {
            Thread.sleep(20);
            StartApp.settle();
        }
        assertEquals(123, shadowOf(splash).getLastRequestedPermission().requestCode);
        splash.onRequestPermissionsResult(123, new String[]{"android.permission.CAMERA"}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(CameraInput.class, started(splash));
    }

    @Test
    public void presetStateThroughTheAdSplashReachesManualInput() throws Exception {
        // The same 54-letter state that VCubeTest uses as its solved cube, passed as a char array.
        char[] state = "gggggggggooooooooobbbbbbbbbrrrrrrrrryyyyyyyyywwwwwwwww".toCharArray();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GDTADManagerActivity.class)
                .putExtra("PreSet", true).putExtra("PreSetState", state);
        Activity ad = Robolectric.buildActivity(GDTADManagerActivity.class, intent).setup().get();
        // The ad splash starts the home menu, and the home menu must pass the preset state on to
        // ManualInput unchanged.
        Intent main = StartApp.nextStarted(ad);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        StartApp.settle();
        Intent manual = StartApp.nextStarted(home);
        assertEquals(ManualInput.class.getName(), manual.getComponent().getClassName());
        assertArrayEquals(state, manual.getCharArrayExtra("PreSetState"));
    }
}
