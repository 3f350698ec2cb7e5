/*
 * Hosts the cube page in a WebView driven by CubeWebClient and wires the buttons to
 * CubeActionRunnable, VCubeClickHandler and CubeLongPressListener kinds. Cube work such as solving
 * or turning to a pattern is submitted to Defaults.executor and kept in solveTask. The client
 * reports back through moveLock, stepLock and solveLock, which move their view work onto the UI
 * thread. A java.util.Timer runs TimerTickTask for the hand-solve timer. zoomedOut decides both
 * whether the timer is shown and the field of view the page gets, which is 6 higher while the
 * timer is hidden.
 */
package cytanex.cubex.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.msydapps.mofang.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.Future;

import app.colorutil.ColorUtils;
import app.cube.AdManager;
import app.cube.CubeWebClient;
import app.cube.Defaults;
import app.cube.SharedState;
import app.cube.SolveDialogChromeClient;
import app.ui.async.ViewRunnable;
import app.ui.callbacks.CubeActionRunnable;
import app.ui.callbacks.CubeActionTask;
import app.ui.callbacks.CubeDialogTask;
import app.ui.callbacks.CubeLongPressListener;
import app.ui.callbacks.SeekBarChangeHandler;
import app.ui.callbacks.TimerTickTask;
import app.ui.callbacks.VCubeClickHandler;
import app.ui.callbacks.VCubeDialogClickListener;
import base.BaseActivity;
import kotlin.jvm.internal.Ref;
import settings.AppSettings;
import app.cube.InitRunnable;

/**
 * The virtual cube: a 3D cube page in a WebView that can be scrambled, solved, reset, given
 * algorithms and patterns, and timed while it is solved by hand.
 */
public class VCube extends BaseActivity {

    public CubeWebClient cubeController;
    public WebView cubeWebView;
    public TextView scrambleButton, solveButton, resetButton;
    public View optionsButton, startTimerButton;
    public ImageView stopResetButton;
    public TextView minutesView, secondsView, millisView;
    public View timerHolder, animatedHolder, moveTextHolderAnimated;
    public ViewGroup moveTextHolder;
    /**
     * These are the timer read-out values that TimerTickTask advances; startTimer zeroes the
     * minutes, seconds and milliseconds.
     */
    public int timerMinutes, timerSeconds, timerMillis, timerTicks;
    public boolean timerRunning;
    /**
     * A new Timer replaces this one after each cancel, because a cancelled java.util.Timer cannot
     * schedule tasks again.
     */
    public Timer elapsedTimer = new Timer();
    /**
     * zoomedOut means the timer is shown, and menuOpen means the zoom bar is shown; both start
     * false.
     */
    public boolean zoomedOut, menuOpen;
    /**
     * This is the zoom seek bar's position, derived from the field of view in onCreate.
     */
    public int speedProgress;
    public boolean isAnimating, isPaused, isSolving;
    public int pendingCount;
    public int dialogState;
    public int cubeWidth, minCubeHeight, maxCubeHeight;
    public AlertDialog customPatternDialog;
    /**
     * Holds the most recent executor task, submitted by either startPatternSolve or
     * startSolveTask.
     */
    public Future solveTask;
    public Typeface fontTypeface;
    public AdManager adController;
    private View zoomPanel;
    /**
     * The move-view list shared with CubeActionTask and CubeDialogTask through a Kotlin Ref
     * holder.
     */
    private final Ref.ObjectRef moveViews = new Ref.ObjectRef();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v_cube);
        getTitleBar().hide();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/Sansation-Regular.ttf");
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/Sansation-Bold.ttf");
        Typeface digits = Typeface.createFromAsset(getAssets(), "fonts/Digi.ttf");

        cubeWebView = (WebView) findViewById(R.id.VCubeView);
        scrambleButton = (TextView) findViewById(R.id.ScrambleButton);
        solveButton = (TextView) findViewById(R.id.SolveButton);
        resetButton = (TextView) findViewById(R.id.ResetButton);
        optionsButton = findViewById(R.id.OptionsButton);
        startTimerButton = findViewById(R.id.StartTimerButton);
        stopResetButton = (ImageView) findViewById(R.id.StopResetButton);
        minutesView = (TextView) findViewById(R.id.MinutesText);
        secondsView = (TextView) findViewById(R.id.SecondsText);
        millisView = (TextView) findViewById(R.id.MillisText);
        timerHolder = findViewById(R.id.TimerHolder);
        animatedHolder = findViewById(R.id.AnimatedHolder);
        moveTextHolderAnimated = findViewById(R.id.MoveTextHolderAnimated);
        moveTextHolder = (ViewGroup) findViewById(R.id.MoveTextHolder);
        zoomPanel = findViewById(R.id.ZoomPanel);
        for (TextView label : new TextView[]{scrambleButton, solveButton, resetButton}) {
            label.setTypeface(bold, Typeface.BOLD);
            label.setEnabled(false);
            label.setAlpha(0.5F);
        }
        for (TextView digit : new TextView[]{minutesView, secondsView, millisView}) {
            digit.setTypeface(digits);
        }
        optionsButton.setEnabled(false);
        optionsButton.setAlpha(0.5F);
        startTimerButton.setEnabled(false);
        startTimerButton.setAlpha(0.3F);
        stopResetButton.setEnabled(false);
        stopResetButton.setAlpha(0.3F);
        // The page stays invisible until it is faded in, as UiTask's fade-in step does.
        cubeWebView.setAlpha(0.0F);
        cubeWebView.getSettings().setAllowFileAccess(true);

        // The last argument is the field of view. zoomedOut is still false here, so
        // AppSettings.vcubeFov + 6 is used; for example, 38 becomes 44.
        cubeController = new CubeWebClient(this, cubeWebView, (ProgressBar) findViewById(R.id.VCubeProgress),
                AppSettings.vcubeFov + (zoomedOut ? 0 : 6));
        cubeWebView.setWebChromeClient(new SolveDialogChromeClient(this, cubeWebView));
        moveViews.element = new ArrayList();
        // Each client callback does its view work through runOnUiThread. When trackHistory is set,
        // the move is added to the move list; otherwise the action buttons are dimmed and
        // disabled.
        cubeController.moveLock = () -> {
            if (cubeController.trackHistory) {
                runOnUiThread(new CubeActionTask(this, moveViews, fontTypeface));
            } else {
                runOnUiThread(() -> fadeButtons(false, scrambleButton, solveButton, resetButton, optionsButton));
            }
            return null;
        };
        cubeController.stepLock = () -> {
            runOnUiThread(new CubeDialogTask(this, moveViews, 8));
            return null;
        };
        // When a solve ends, CubeActionRunnable 17 runs and the move text strip slides back to
        // translation 0 over 200 ms.
        cubeController.solveLock = () -> {
            runOnUiThread(() -> {
                new CubeActionRunnable(this, 17).run();
                moveTextHolderAnimated.animate().translationY(0.0F).setDuration(200L).start();
            });
            return null;
        };

        scrambleButton.setOnClickListener(v -> new CubeActionRunnable(this, 0).run());
        solveButton.setOnClickListener(v -> new CubeActionRunnable(this, 2).run());
        resetButton.setOnClickListener(v -> new CubeActionRunnable(this, 1).run());
        optionsButton.setOnClickListener(new VCubeClickHandler(this, 3));
        optionsButton.setOnLongClickListener(new CubeLongPressListener(this, 3));
        zoomPanel.setOnClickListener(new VCubeClickHandler(this, 0));
        stopResetButton.setOnClickListener(new VCubeClickHandler(this, 1));
        stopResetButton.setOnLongClickListener(new CubeLongPressListener(this, 1));
        startTimerButton.setOnClickListener(new VCubeClickHandler(this, 2));
        startTimerButton.setOnLongClickListener(new CubeLongPressListener(this, 2));
        findViewById(R.id.backButton).setOnClickListener(v -> new CubeActionRunnable(this, 3).run());

        SeekBar zoomSeek = (SeekBar) findViewById(R.id.ZoomSeek);
        // Maps the field of view onto seven steps using the index (44 - fov) / 2, clamped to 0..6.
        // For example, fov 38 gives index 3 and progress 50, fov 44 or more gives 0, and fov 32 or
        // less gives 100.
        speedProgress = new int[]{0, 17, 34, 50, 67, 83, 100}[Math.max(0, Math.min(6, (44 - AppSettings.vcubeFov) / 2))];
        zoomSeek.setProgress(speedProgress);
        zoomSeek.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, 1));

        // Ads are set up only when ColorUtils.counterA is above 2 and SharedState.hasSolution is
        // false, with CubeActionRunnable 14 handed to initialize.
        if (ColorUtils.counterA > 2 && !SharedState.hasSolution) {
            adController = new AdManager(this);
            adController.initialize(new CubeActionRunnable(this, 14));
        }

        // Posting runs this after layout; the timer ends up hidden because zoomedOut is false at
        // the start.
        timerHolder.post(() -> {
            new CubeActionRunnable(this, 4).run();
            timerHolder.setVisibility(zoomedOut ? View.VISIBLE : View.GONE);
        });
    }

    // Enables the buttons and fades them in, or disables them and fades them half out.
    private static void fadeButtons(boolean enabled, View... buttons) {
        for (View button : buttons) {
            button.setEnabled(enabled);
            button.animate().alpha(enabled ? 1.0F : 0.5F).setDuration(200L).start();
        }
    }

    /** Stops a running timer, else clears it. */
    public void resetTimer() {
        // When no timer is running, the press is handed to VCubeDialogClickListener kind 2 instead
        // of stopping anything.
        if (!timerRunning) {
            new VCubeDialogClickListener(this, null, 2).onClick(stopResetButton);
            return;
        }
        timerRunning = false;
        elapsedTimer.cancel();
        elapsedTimer = new Timer();
        stopResetButton.setImageResource(R.drawable.reset);
        fadeButtons(true, scrambleButton, solveButton, resetButton);
    }

    public void startTimer() {
        // A second start while the timer runs is ignored, so only one tick task ever exists.
        if (timerRunning) {
            return;
        }
        timerRunning = true;
        timerMinutes = 0;
        timerSeconds = 0;
        timerMillis = 0;
        startTimerButton.setEnabled(false);
        startTimerButton.animate().alpha(0.3F).setDuration(200L).start();
        stopResetButton.setImageResource(R.drawable.stop);
        stopResetButton.setEnabled(true);
        stopResetButton.animate().alpha(1.0F).setDuration(200L).start();
        fadeButtons(false, scrambleButton, solveButton, resetButton);
        // Cancelling first drops any earlier tick task; the new ticks then run every 10 ms after a
        // 10 ms delay.
        elapsedTimer.cancel();
        elapsedTimer = new Timer();
        elapsedTimer.scheduleAtFixedRate(new TimerTickTask(this, 1), 10L, 10L);
    }

    /** Opens or closes the zoom bar. */
    public void toggleSlide() {
        menuOpen = !menuOpen;
        zoomPanel.setVisibility(menuOpen ? View.VISIBLE : View.GONE);
        // Opening starts from alpha 0 so the bar fades in, while closing makes it GONE at once.
        zoomPanel.setAlpha(menuOpen ? 0.0F : 1.0F);
        zoomPanel.animate().alpha(1.0F).setDuration(200L).start();
    }

    /** Shows or hides the timer; the cube's view value follows (+6 while the timer is hidden). */
    public void animateZoom() {
        zoomedOut = !zoomedOut;
        timerHolder.setVisibility(zoomedOut ? View.VISIBLE : View.GONE);
        timerHolder.setAlpha(0.0F);
        timerHolder.animate().alpha(1.0F).setDuration(300L).start();
        if (cubeController != null) {
            // moveDelay carries the field of view sent to the page through InitRunnable kind 0.
            // For example, a vcubeFov of 38 gives 38 with the timer shown and 44 with it hidden.
            cubeController.moveDelay = AppSettings.vcubeFov + (zoomedOut ? 0 : 6);
            runOnUiThread(new InitRunnable(cubeController, cubeController.moveDelay, 0));
        }
    }

    /**
     * Runs on a worker thread before a pattern is applied: -2 when there is no page to turn, -1
     * when the cube already shows the pattern, else 0.
     */
    public int applyMoveSequence(String toState) {
        if (cubeController == null || !cubeController.pageLoaded) {
            return -2;
        }
        // The page's state is compared with toState as plain strings, so both must use the same
        // letters and sticker order.
        return cubeController.fetchCubeState().equals(toState) ? -1 : 0;
    }

    /** Turns the cube to the given 54-sticker state, off the UI thread. */
    public void startPatternSolve(String state) {
        // Whether the timer button was enabled is passed to ViewRunnable 1, because the button is
        // disabled here before the task starts.
        boolean armed = startTimerButton.isEnabled();
        startTimerButton.setEnabled(false);
        startTimerButton.animate().alpha(0.3F).setDuration(200L).start();
        solveTask = Defaults.executor.submit(new ViewRunnable(1, this, state, armed));
    }

    /** A saved pattern's row: its content description is the state followed by "Nova". */
    public void customPatternClick(View row) {
        String description = String.valueOf(row.getContentDescription());
        // Assumes the description ends in "Nova": the last four characters are dropped whatever
        // they are.
        startPatternSolve(description.substring(0, description.length() - "Nova".length()));
        // The dialog is dismissed only when it exists and the screen is not finishing.
        if (!isFinishing() && customPatternDialog != null) {
            customPatternDialog.dismiss();
        }
    }

    /** Solves the cube on the page: 1 with the two-phase search, 2 with the Fridrich method. */
    public void startSolveTask(int mode) {
        isSolving = true;
        // isSolving is set before submitting, so it is already true while the task waits in the
        // executor.
        solveTask = Defaults.executor.submit(() -> {
            CubeWebClient client = cubeController;
            if (client == null) {
                return;
            }
            // The cube is first turned as a whole so that green is in front and yellow on top.
            // That rotation runs with the flags true, false, and the solution afterwards with
            // false, true.
            String rotation = orientation(client.fetchCubeState());
            if (rotation.length() > 0) {
                client.runAlgorithm(rotation.split(" "), true, false);
            }
            String solution = client.solve("", mode).trim();
            if (solution.length() > 0) {
                // Double spaces are reduced to single ones before splitting, so a pair of spaces
                // does not produce an empty move.
                client.runAlgorithm(solution.replace("  ", " ").split(" "), false, true);
            } else {
                // An empty solution leaves nothing to turn, so CubeActionRunnable 17 runs on the
                // UI thread, as solveLock does at the end of a solve.
                runOnUiThread(new CubeActionRunnable(this, 17));
            }
        });
    }

    /** The whole-cube turns that bring green to the front and yellow to the top. */
    static String orientation(String state) {
        String[] turns = {"", "X", "X'", "X2", "Y", "Y'", "Y2", "Z", "Z'", "Z2"};
        // Tries all 100 ordered pairs of the ten turns, where "" means no turn. Because first = ""
        // comes first, every single turn is tried before any real pair. For example, a match with
        // "" then "Y" returns "Y" after trim, and no match at all returns "".
        for (String first : turns) {
            for (String second : turns) {
                // The centre sticker is at index 4 of each 9-sticker block. The array is rebuilt
                // for every pair because turnCentres changes it in place.
                char[] centres = {state.charAt(4), state.charAt(13), state.charAt(22), state.charAt(31), state.charAt(40), state.charAt(49)};
                turnCentres(centres, first);
                turnCentres(centres, second);
                if (centres[0] == 'g' && centres[4] == 'y') {
                    return (first + " " + second).trim();
                }
            }
        }
        return "";
    }

    // Centres in the order F R B L U D; X turns like R, Y like U, Z like F.
    private static void turnCentres(char[] c, String turn) {
        if (turn.length() == 0) {
            return;
        }
        // Each step of the 4-cycle moves c[cycle[1]] into c[cycle[0]] and so on round the cycle.
        // For X, F takes D, D takes B, B takes U and U takes the old F.
        int[] cycle = turn.charAt(0) == 'X' ? new int[]{0, 5, 2, 4} : turn.charAt(0) == 'Y' ? new int[]{0, 1, 2, 3} : new int[]{4, 3, 5, 1};
        // A prime turn is three quarter turns; for example, "Y'" repeats the Y cycle three times.
        int times = turn.endsWith("2") ? 2 : turn.endsWith("'") ? 3 : 1;
        for (int t = 0; t < times; t++) {
            char first = c[cycle[0]];
            c[cycle[0]] = c[cycle[1]];
            c[cycle[1]] = c[cycle[2]];
            c[cycle[2]] = c[cycle[3]];
            c[cycle[3]] = first;
        }
    }

    /** Long press on a pattern row: the patterns screen, on the saved tab for a saved pattern. */
    public static void showPatternEditor(VCube cube, View row) {
        boolean saved = String.valueOf(row.getContentDescription()).endsWith("Nova");
        if (!cube.isFinishing() && cube.customPatternDialog != null) {
            cube.customPatternDialog.dismiss();
        }
        // GotoCust is true only when the row's description ends in "Nova".
        cube.startActivity(new Intent(cube, PreDefinedPatterns.class).putExtra("GotoCust", saved));
    }

    /** Colour of a sticker letter, as on the solve screen. */
    public static int colorForFace(char face) {
        return SolveUI.colorForFace(face);
    }

    @Override
    public void onBackPressed() {
        // If an interstitial is shown, it uses up the back press and the screen stays open.
        if (adController != null && adController.showInterstitial()) {
            return;
        }
        // Otherwise CubeActionRunnable 20 runs before the screen closes.
        new CubeActionRunnable(this, 20).run();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the Timer stops its ticks from reaching the destroyed screen; the static
        // KociembaSolver.solverStopped flag is then raised.
        elapsedTimer.cancel();
        KociembaSolver.solverStopped = true;
        super.onDestroy();
    }
}
