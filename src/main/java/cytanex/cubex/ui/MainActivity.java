/*
 * Runs the home screen. onCreate styles the labels with the bold font and attaches
 * AnimatedTouchListener to six buttons, each wrapping MainActivityTask 0 to 5. It also posts
 * MainActivityTask 6 to 9 to four views so they run after onCreate returns. onResume ignores its
 * first call; on later resumes, when usage counters pass thresholds and a random draw succeeds, it
 * builds t4_2 from f_2 and registers a ReviewResultCallback. fitTextToWidth shrinks a TextView's
 * text until it fits. onRequestPermissionsResult opens CameraInput when request 123 is granted and
 * shows a toast in every other case.
 */
package cytanex.cubex.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.msydapps.mofang.R;

import e.n_2;
import e.u0_2;

import j5.t4_2;

import java.util.Random;

import n5.f_2;

import app.ui.callbacks.ReviewResultCallback;
import app.ui.callbacks.MainActivityTask;

import app.cube.AdManager;
import app.cube.AnimatedTouchListener;
import app.cube.SharedState;

import app.assets.TaskRunnable;

import app.colorutil.ColorUtils;

public class MainActivity extends n_2
{

    public LinearLayout patternSolverButton;

    public LinearLayout rootLayout;
    public LinearLayout manualInputButton;
    public LinearLayout contentHolder;

    public static int instanceCount;

    /**
     * onResume always follows onCreate at launch, so this flag makes the review check apply only
     * when the user comes back to this screen.
     */
    public boolean firstResumeDone = false;

    /**
     * Animates from the view's current alpha to fully opaque over 250 ms; nothing visible changes
     * unless the alpha was lowered beforehand.
     */
    public static void fadeIn(LinearLayout linearLayout) {
        linearLayout.animate()
                .alpha(1.0f)
                .setDuration(250)
                .start();
    }

    //---------------------------------------------------FIRST CALL----------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //Action bar/title bar
        u0_2 actionBar = o();
        if (actionBar != null) actionBar.y();

        //tint status bar
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int cancelColor = Color.parseColor("#252525");
        window.setStatusBarColor(cancelColor);

        //fonts
        Typeface clock = Typeface.createFromAsset(getAssets(), "fonts/Sansation-Bold.ttf");

        rootLayout = findViewById(R.id.Aysha);
        contentHolder = findViewById(R.id.SolveHolder);

        TextView solveLabel = findViewById(R.id.SolveLabel);
        solveLabel.setTypeface(clock, Typeface.BOLD);
        solveLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        TextView manualInputLabel = findViewById(R.id.ManualInputLabel);
        manualInputLabel.setTypeface(clock, Typeface.BOLD);

        TextView cameraInputLabel = findViewById(R.id.CameraInputLabel);
        cameraInputLabel.setTypeface(clock, Typeface.BOLD);

        TextView patternSolverLabel = findViewById(R.id.PatternSolverLabel);
        patternSolverLabel.setTypeface(clock, Typeface.BOLD);

        TextView virtualCubeLabel = findViewById(R.id.VirtualCubeLabel);
        virtualCubeLabel.setTypeface(clock, Typeface.BOLD);

        TextView cubeTimerLabel = findViewById(R.id.CubeTimerLabel);
        cubeTimerLabel.setTypeface(clock, Typeface.BOLD);

        TextView settingsLabel = findViewById(R.id.SettingsLabel);
        settingsLabel.setTypeface(clock, Typeface.BOLD);


        //setClickListener------------------------------------------------------------------------------
        // main buttons setClickListener
        manualInputButton = findViewById(R.id.ManualInputButton);
        manualInputButton.setOnTouchListener(new AnimatedTouchListener(this, new MainActivityTask(this, 0), 1));

        LinearLayout cameraInputButton = findViewById(R.id.CameraInputButton);
        cameraInputButton.setOnTouchListener(new AnimatedTouchListener(this, new MainActivityTask(this, 1), 1));

        patternSolverButton = findViewById(R.id.PatternSolverButton);
        patternSolverButton.setOnTouchListener(new AnimatedTouchListener(this, new MainActivityTask(this, 2), 1));

        LinearLayout virtualCube = findViewById(R.id.VirtualCubeButton);
        virtualCube.setOnTouchListener(new AnimatedTouchListener(this, new MainActivityTask(this, 3), 1));

        LinearLayout cubeTimer = findViewById(R.id.CubeTimerButton);
        cubeTimer.setOnTouchListener(new AnimatedTouchListener(this, new MainActivityTask(this, 4), 1));

        LinearLayout settings = findViewById(R.id.SettingsButton);
        settings.setOnTouchListener(new AnimatedTouchListener(this, new MainActivityTask(this, 5), 1));

        // This is the same SolveHolder view already stored in contentHolder.
        final View solveHolder = findViewById(R.id.SolveHolder);

        // In onCreate the views are not yet attached, so these four posts wait and run later in
        // the order posted (6, 7, 8, 9).
        solveHolder.post(new MainActivityTask( this, 6));

        View inputMethod = findViewById(R.id.SecondRow);
        inputMethod.post(new MainActivityTask( this, 7));

        View options = findViewById(R.id.ThirdRow);
        options.post(new MainActivityTask( this, 8));

        rootLayout.post(new MainActivityTask(this,9));
        // The toast shows on every onCreate while hasPattern is true, including when the activity
        // is recreated.
        if (SharedState.hasPattern) {
            Toast.makeText(this, getResources().getString(R.string.ahoy), Toast.LENGTH_SHORT).show();
        }



        // show Ad ----------------------------------------------------------------------------------------------
        if (ColorUtils.counterA > 2 && !SharedState.hasSolution) {
            AdManager adManager = new AdManager(this);
            adManager.initialize(new TaskRunnable(this, 17, adManager));
        }
    }

    //---------------------------------------------------APP REVIEW-------------------------------------------------------

    @Override
    public void onResume() {
        super.onResume();
        if (firstResumeDone) {
            // nextInt(12) returns 0 to 11, and only 5 to 11 pass, so about 7 in 12 qualifying
            // resumes go on, and only once counterA exceeds 10 and counterB exceeds 1.
            if (ColorUtils.counterA > 10 && ColorUtils.counterB > 1 && new Random(System.currentTimeMillis()).nextInt(12) > 4) {
                try {
                    Context context = getApplicationContext();
                    // If getApplicationContext returns null, the activity itself is used as the
                    // context.
                    if (context == null) {
                        context = this;
                    }
                    f_2 l2 = new f_2(context);
                    t4_2 manager = new t4_2(l2);
                    manager.m().h(new ReviewResultCallback(this, manager));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // by pass the first call
            firstResumeDone = true;
        }
    }

    //---------------------------------------------------TEXT VIEW----------------------------------------------------------
// fit text size to TextView
    public void fitTextToWidth(TextView textView) {
        // Set the initial text size (adjust as needed)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18  );

        // Get the width of the TextView
        int textViewWidth = textView.getWidth();

        // Measure the text length and adjust text size accordingly
        Paint paint = new Paint(textView.getPaint());
        // A copy of the view's paint, already set to 18dip above, is used for probing so trial
        // sizes don't touch the view until the final pixel size is applied.
        float textWidth = paint.measureText(textView.getText().toString());
        // Dividing by maxLines roughly estimates the width needed per line. getMaxLines returns -1
        // when the height limit was set in pixels, which makes the quotient negative so the loop
        // never runs.
        float lines = textView.getMaxLines();
        // A width of 0 means the view has not been laid out, so no shrinking happens. For example,
        // with width 300, one line and text 330 px wide, the size drops 1 px per pass until the
        // text is at most 280 px.
        while (textViewWidth > 0 && (textWidth / lines) > (textViewWidth-20) ) {
            float currentTextSize = paint.getTextSize();
            float newSize = currentTextSize - 1;
            paint.setTextSize(newSize);
            textWidth = paint.measureText(textView.getText().toString());

            // Limit the text size to a minimum (adjust as needed)
            float minTextSize =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7, getResources().getDisplayMetrics());
            // The floor is checked against the size from before this step. With a 14 px floor,
            // current 14 passes and sets 13; the next pass sets 12 and then breaks, so the result
            // can end two pixels under 7sp.
            if (currentTextSize < minTextSize) {
                break;
            }
        }

        // Set the adjusted text size
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, paint.getTextSize());
    }


    //request cam
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted permission request delivers empty result arrays; it returns here with no
        // toast.
        if (grantResults.length == 0) {
            return;
        }

        // Only request code 123 with a granted first result opens the camera. A denial, or any
        // other request code even if granted, shows the cam_perm toast.
        if (requestCode == 123 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, CameraInput.class);
            this.startActivity(intent);
        } else {
            Toast.makeText(this, getResources().getString(R.string.cam_perm), Toast.LENGTH_SHORT).show();
        }
    }


}
