/*
 * Carries out one MainActivity step chosen by an action code. Codes 0 and 2 to 5 open a feature
 * screen, and code 1 opens the camera screen only when the camera permission is held and otherwise
 * asks for it. Codes 6 to 8 each size the icons and fit the labels of one button row, then fade
 * that row in. Any other code either forwards a preset cube state to ManualInput or fades in the
 * main content.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.os.Build;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.msydapps.mofang.R;
import com.msydapps.mofang.SplashActivity;

import compat.ContextTools;
import cytanex.cubex.ui.CameraInput;
import cytanex.cubex.ui.CubeTimer;
import cytanex.cubex.ui.MainActivity;
import cytanex.cubex.ui.ManualInput;
import cytanex.cubex.ui.PatternSolver;
import cytanex.cubex.ui.SettingsActivity;
import cytanex.cubex.ui.VCube;

public final class MainActivityTask implements Runnable {
    /**
     * Selects the branch in run(); unmatched values take the default branch.
     */
    public final int action;
    public final MainActivity activity;

    public MainActivityTask(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.action;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                mainActivity.startActivity(new Intent(mainActivity, ManualInput.class));
                return;
            case 1:
                // A result of 0 means granted, matching PackageManager.PERMISSION_GRANTED; only
                // then does the camera screen open directly.
                if (ContextTools.checkPermission(mainActivity, "android.permission.CAMERA") != 0) {
                    // Runtime permission requests exist only from API 23; on older versions a
                    // missing permission just returns without opening anything.
                    if (Build.VERSION.SDK_INT >= 23) {
                        // The rationale toast appears only when the system asks for one; the
                        // permission request is sent either way.
                        if (mainActivity.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                            Toast.makeText(mainActivity, mainActivity.getString(R.string.req_cam), Toast.LENGTH_SHORT).show();
                        }
                        // Request code 123 identifies this request when its result is delivered
                        // back to the activity.
                        mainActivity.requestPermissions(new String[]{"android.permission.CAMERA"}, 123);
                        SplashActivity.OpenPermissionActivity();
                        // Returns without starting CameraInput, since the permission has not been
                        // granted at this point.
                        return;
                    }
                    return;
                }
                mainActivity.startActivity(new Intent(mainActivity, CameraInput.class));
                return;
            case 2:
                mainActivity.startActivity(new Intent(mainActivity, PatternSolver.class));
                return;
            case 3:
                mainActivity.startActivity(new Intent(mainActivity, VCube.class));
                return;
            case 4:
                mainActivity.startActivity(new Intent(mainActivity, CubeTimer.class));
                return;
            case 5:
                mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
                return;
            case 6:
                // The icon side is a third of the button's smaller dimension: a 300 by 240 button
                // gives 240 / 3 = 80. Before layout both sizes are 0 and the icons would get size
                // 0, so this step has to run after the button is laid out.
                int imageSize = Math.min(mainActivity.manualInputButton.getWidth(), mainActivity.manualInputButton.getHeight()) / 3;
                ImageView imageView = (ImageView) mainActivity.findViewById(R.id.campic);
                ImageView imageView2 = (ImageView) mainActivity.findViewById(R.id.manpic);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
                imageView2.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
                TextView camLabel = (TextView) mainActivity.findViewById(R.id.CameraInputLabel);
                // The labels are fitted after the icons are resized, and the row fades in only
                // after both steps.
                mainActivity.fitTextToWidth((TextView) mainActivity.findViewById(R.id.ManualInputLabel));
                mainActivity.fitTextToWidth(camLabel);
                LinearLayout linearLayout = (LinearLayout) mainActivity.findViewById(R.id.HolderToAnimate);
                MainActivity.fadeIn(linearLayout);
                return;
            case 7:
                // Same sizing rule as the first row, measured from patternSolverButton.
                int imageSize2 = Math.min(mainActivity.patternSolverButton.getWidth(), mainActivity.patternSolverButton.getHeight()) / 3;
                ImageView imageView3 = (ImageView) mainActivity.findViewById(R.id.patpic);
                ImageView imageView4 = (ImageView) mainActivity.findViewById(R.id.vcubepic);
                imageView3.setLayoutParams(new LinearLayout.LayoutParams(imageSize2, imageSize2));
                imageView4.setLayoutParams(new LinearLayout.LayoutParams(imageSize2, imageSize2));
                TextView virtualCubeLabel = (TextView) mainActivity.findViewById(R.id.VirtualCubeLabel);
                mainActivity.fitTextToWidth((TextView) mainActivity.findViewById(R.id.PatternSolverLabel));
                mainActivity.fitTextToWidth(virtualCubeLabel);
                LinearLayout linearLayout2 = (LinearLayout) mainActivity.findViewById(R.id.SecondRow);
                MainActivity.fadeIn(linearLayout2);
                return;
            case 8:
                // The third row also measures patternSolverButton, so its icons come out the same
                // size as the second row's.
                int imageSize3 = Math.min(mainActivity.patternSolverButton.getWidth(), mainActivity.patternSolverButton.getHeight()) / 3;
                ImageView imageView5 = (ImageView) mainActivity.findViewById(R.id.timerpic);
                ImageView imageView6 = (ImageView) mainActivity.findViewById(R.id.settpic);
                imageView5.setLayoutParams(new LinearLayout.LayoutParams(imageSize3, imageSize3));
                imageView6.setLayoutParams(new LinearLayout.LayoutParams(imageSize3, imageSize3));
                TextView settingsLabel = (TextView) mainActivity.findViewById(R.id.SettingsLabel);
                mainActivity.fitTextToWidth((TextView) mainActivity.findViewById(R.id.CubeTimerLabel));
                mainActivity.fitTextToWidth(settingsLabel);
                LinearLayout linearLayout3 = (LinearLayout) mainActivity.findViewById(R.id.ThirdRow);
                MainActivity.fadeIn(linearLayout3);
                return;
            default:
                // With PreSet true, the preset state char array is passed on to ManualInput and
                // this activity finishes, so it stays out of the back stack; otherwise the content
                // simply fades in.
                if (mainActivity.getIntent().getBooleanExtra("PreSet", false)) {
                    mainActivity.startActivity(new Intent(mainActivity, ManualInput.class).putExtra("PreSet", true).putExtra("PreSetState", mainActivity.getIntent().getCharArrayExtra("PreSetState")));
                    mainActivity.finish();
                    return;
                }
                MainActivity.fadeIn(mainActivity.contentHolder);
                return;
        }
    }
}
