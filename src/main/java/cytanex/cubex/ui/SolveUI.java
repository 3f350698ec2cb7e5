/*
 * Steps a user through a cube solution one move at a time. onCreate reads the move strings, how
 * many to show, and a 54-letter sticker state from the launching intent. It makes sure the web
 * cube page and its scripts are copied into app storage, writes a colors.js for the active color
 * scheme, and builds one large label per move inside a sliding strip. Each forward step slides the
 * strip, queues the same twist in the web page through evaluateJavascript, permutes the local
 * sticker array and repaints the flat sticker views. The tutor and speed dialogs copy the
 * autoPlaying flag into their own field and then clear it.
 */
package cytanex.cubex.ui;

import storage.SettingsStore;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.gq0;
import com.google.android.gms.internal.play_billing.p1_2;
import com.msydapps.mofang.R;

import base.BaseActivity;
import e.DialogParams;
import app.base.SolveController;

import listener.DialogDismissListener;
import text.TextWatcherAction;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import app.assets.TaskRunnable;

import settings.AppSettings;

import app.holders.SolveUiHolder;

import app.ui.callbacks.ActionClickListener;
import app.ui.callbacks.DialogClickListener;
import app.ui.callbacks.DismissAction;
import app.ui.callbacks.DurationDialogDismissListener;
import app.ui.callbacks.ModeSwitchClickListener;
import app.ui.callbacks.ProgressLabelListener;
import app.ui.callbacks.SeekBarChangeHandler;
import app.ui.callbacks.SolveLayoutRunnable;
import app.ui.callbacks.SolveUiAction;
import app.ui.callbacks.SolverLongClickListener;
import app.ui.callbacks.ClickHandler;

import app.cube.AdManager;
import app.cube.AnimatedTouchListener;
import app.cube.AnimationFlagListener;
import app.cube.CubeHelper;
import app.cube.SolveButtonTouchListener;
import app.cube.SolveScriptCallback;
import app.cube.SharedState;
import app.cube.SolveConsoleClient;

import app.colorutil.ColorUtils;

/**
 * Activity whose session state lives in public fields, so the listener, runnable and watcher
 * objects built with this activity as an argument can read and change it. moveIndex, the strip
 * position, the seek bar, the progress texts and cubeState are all advanced together in
 * stepForward. Code that moves one of them must move the others in the same way, or the labels,
 * the web cube and the flat sticker views drift apart.
 */
@SuppressWarnings("ResultOfMethodCallIgnored")
public class SolveUI extends BaseActivity {

    /**
     * Holds zero. Because it is assigned in the static initializer and not at the declaration, it
     * is not a compile-time constant, so other classes read it at run time instead of inlining it.
     */
    public static final int DEFAULT_STATE;

    public int reservedCounter = 0;
    public int cubeStateHolderIndex = 0;
    public TextView tipText, autoplayStatusText, numProgressText, readyLabel, percentProgressText;
    /**
     * Keeps the value autoPlaying had when the tutor dialog opened. showTutorDialog copies the
     * flag here before clearing it, so the dialog's dismiss handling has a record of whether play
     * was running.
     */
    public boolean resumeAutoplayTutor;
    /**
     * Text of the move most recently stepped to, taken from solutionMoves before moveIndex is
     * increased. It is empty until the first step.
     */
    public String currentMove;
    /**
     * animatorLayout is the strip holding the start label followed by one label per move.
     * stepForward slides it left by one solutionHolder width per step, so the strip's offset
     * tracks moveIndex.
     */
    public LinearLayout tipAndGifLayout, cubeStateHolder, solutionHolder, animatorLayout;
    /**
     * Its maximum is set to solutionLength in onCreate, so its progress can be the number of moves
     * applied. stepForward sets progress to moveIndex after each step.
     */
    public SeekBar progressSeekBar;

    /**
     * Guard for startAnimations. Once true, further calls return at once, so only one delayed
     * animation task is scheduled while the flag stays set.
     */
    public boolean animationStarted = false;
    /**
     * Whether autoplay is running. startPlay toggles it, and both dialogs clear it when they open
     * after saving it elsewhere.
     */
    public boolean autoPlaying = false;

    /**
     * Created only when ColorUtils.counterA is above 2 and SharedState.hasSolution is false.
     * Otherwise it stays null, and onBackPressed then goes straight to the default back handling.
     */
    public AdManager backPressHandler;
    /**
     * moveIndex counts moves already applied. It runs from 0 up to solutionLength, and startPlay
     * stops acting once it equals solutionLength. savedSpeedProgress is written by
     * showSpeedDialog.
     */
    public int solutionLength, savedSpeedProgress, moveIndex;
    /**
     * Move strings from the SOL extra. onCreate reads indices 0 to solutionLength - 1 from it, so
     * the array must hold at least solutionLength entries.
     */
    public String[] solutionMoves;
    /**
     * Installed on the strip's view animator. stepForward reads its animating flag and ignores
     * taps while a slide is still running.
     */
    public AnimationFlagListener animatorListener;

    /**
     * Index 0 is the start label. After onCreate's loop, index k + 1 holds the label for
     * solutionMoves[k]. For example, moves {a, b, c} give [start, a, b, c].
     */
    public final ArrayList<TextView> moveLabels = new ArrayList<>();
    /**
     * Sticker letters for six nine-cell blocks, 54 in all, changed in place by
     * applyFacePermutation. colorForFace turns each letter into a color.
     */
    public char[] cubeState;
    /**
     * Set for the duration of startPlay's first branch and cleared at its end. If it is true when
     * startPlay begins, the call only toggles autoPlaying.
     */
    public boolean autoPlayStarted = false;
    public Thread autoplayThread;
    /**
     * The autoPlaying value saved by showSpeedDialog before it pauses play.
     */
    public boolean wasAutoPlayingSpeed;
    /**
     * Both buttons start disabled and dimmed in onCreate. stepForward enables the previous button
     * after the first step and disables the next button on the last move.
     */
    public ImageView nextMoveButton, previousMoveButton;
    public WebView cubeWebView;
    /**
     * Makes sure the completion action is scheduled only once, even if the last move is reached
     * again after stepping back.
     */
    public boolean completionShown = false;
    public SolveScriptCallback webViewClient;
    public SolveConsoleClient webChromeClient;
    /**
     * One view per sticker index. Indices 4, 13, 22, 31, 40 and 49, the middle cells of the six
     * nine-cell blocks, have no view, because applyFacePermutation never writes those cells. That
     * leaves 48 views.
     */
    public ImageView stickerView0, stickerView1, stickerView2, stickerView3;
    public ImageView stickerView5, stickerView6, stickerView7, stickerView8, stickerView9, stickerView10, stickerView11, stickerView12;
    public ImageView stickerView14, stickerView15, stickerView16, stickerView17, stickerView18, stickerView19, stickerView20, stickerView21;
    public ImageView stickerView23, stickerView24, stickerView25, stickerView26, stickerView27, stickerView28, stickerView29, stickerView30;
    public ImageView stickerView32, stickerView33, stickerView34, stickerView35, stickerView36, stickerView37, stickerView38, stickerView39;
    public ImageView stickerView41, stickerView42, stickerView43, stickerView44, stickerView45, stickerView46, stickerView47, stickerView48;
    public ImageView stickerView50, stickerView51, stickerView52, stickerView53;

    static {
        // Sole assignment of DEFAULT_STATE. Because a blank final static must be assigned exactly
        // once, it is set here.
        DEFAULT_STATE = 0;
    }

    // ──────────────── Lifecycle ────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.solve_ui);
        // Portrait is forced, so the sticker grid and the move strip are only laid out for one
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getTitleBar().hide();
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(Color.parseColor("#181818"));
        // The screen stays on while the solution is followed.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // SOL, LEN and STAT are read without defaults other than LEN's zero. STAT must be present,
        // since toCharArray is called on it, and it gives a new array that this activity owns and
        // mutates.
        solutionMoves = getIntent().getStringArrayExtra("SOL");
        solutionLength = getIntent().getIntExtra("LEN", 0);
        cubeState = getIntent().getStringExtra("STAT").toCharArray();
        // The session starts before the first move: no current move and nothing applied.
        currentMove = "";
        moveIndex = 0;
        // Fonts are loaded from the assets folder by file name. The bold Sansation face is loaded
        // again later for the move labels and in each dialog.
        Typeface sansationFont = Typeface.createFromAsset(getAssets(), "fonts/" + "Sansation-Regular.ttf");
        Typeface exoBoldFont = Typeface.createFromAsset(getAssets(), "fonts/" + "Exo-ExtraBold.ttf");
        cubeStateHolder = findViewById(R.id.CubeStateHolder);
        solutionHolder = findViewById(R.id.SolutionHolder);
        tipAndGifLayout = findViewById(R.id.TipAndGif);
        animatorLayout = findViewById(R.id.Animator);
        cubeWebView = findViewById(R.id.CubeView);
        tipText = findViewById(R.id.TheTip);
        // The page client gets back references to this activity and the web view, plus a Handler
        // bound to the looper of the calling thread, which is the main thread in onCreate. Its
        // retry counter starts at zero before the client is installed.
        webViewClient = new SolveScriptCallback();
        webViewClient.retryCount=0;
        webViewClient.solveUi=this;
        webViewClient.webView=cubeWebView;
        webViewClient.handler=new Handler();
        cubeWebView.setTag(true);
        cubeWebView.setWebViewClient(webViewClient);
        // JavaScript must be on because stepForward drives the cube through evaluateJavascript.
        // File access is needed because the page is loaded from a file URL under the app's files
        // directory.
        cubeWebView.getSettings().setJavaScriptEnabled(true);
        cubeWebView.getSettings().setAllowFileAccess(true);
        cubeWebView.setBackgroundColor(0);
        webChromeClient = new SolveConsoleClient(this, cubeWebView);
        cubeWebView.setWebChromeClient(webChromeClient);
        // The copy runs when the cuber folder is missing, cannot be listed, or does not hold
        // exactly three entries. A full copy leaves index.html plus the scripts and styles
        // folders, which is three entries, so later launches skip it.
        File cuberDir = new File(p1_2.m(new StringBuilder().append(getFilesDir().getPath()), File.separator, "cuber"));
        if (!cuberDir.exists() || cuberDir.listFiles() == null || cuberDir.listFiles().length != 3) {
            String filesDirPath = getFilesDir().getPath();
            // The loops below use the fixed counts 10 and 7, which match these array lengths.
            // Adding or removing a file means changing both the array and its loop bound.
            String[] scriptFiles = {"colors.js", "cubelets.js", "cubes.js", "directions.js", "erno.js", "folds.js", "groups.js", "queues.js", "slices.js", "twists.js"};
            String[] vendorFiles = {"CSS3DRenderer.js", "jquery.js", "skip.js", "SVGRenderer.js", "three.min.js", "TrackballControls.js",
                    "tween.min.js"};
            // Creates cuber/scripts/vendor, with its parents, and cuber/styles before any asset is
            // copied into them.
            new File(p1_2.m(new StringBuilder().append(filesDirPath).append(File.separator).append("cuber").append(File.separator)
                    .append("scripts"), File.separator, "vendor")).mkdirs();
            new File(filesDirPath + File.separator + "cuber" + File.separator + "styles").mkdirs();
            try {
                CubeHelper.copyAsset(this, "cuber/index.html", filesDirPath);
                CubeHelper.copyAsset(this, "cuber/styles/base.css", filesDirPath);
                // colors.js is copied from assets here along with the other scripts, but
                // writeColorScript later deletes it and writes its own version. Either way, the
                // copy must happen first.
                for (int i = 0; i < 10; i++) {
                    CubeHelper.copyAsset(this, "cuber/scripts/" + scriptFiles[i], filesDirPath);
                }
                for (int i = 0; i < 7; i++) {
                    CubeHelper.copyAsset(this, "cuber/scripts/vendor/" + vendorFiles[i], filesDirPath);
                }
            } catch (IOException exception) {
                exception.printStackTrace();
                // On a failed copy, index.html is removed so the folder cannot hold three entries.
                // The check above then triggers a full copy again on the next onCreate.
                new File(filesDirPath + File.separator + "cuber" + File.separator + "index.html").delete();
            }
        }
        // In the custom scheme, SharedState.recentList is read by index: 0 green, 1 orange, 2
        // blue, 3 red, 4 yellow and 5 white. colorForFace uses the same mapping, and the order of
        // arguments here matches writeColorScript's parameter order.
        if (AppSettings.customColorScheme) {
            writeColorScript((String) SharedState.recentList.get(0), (String) SharedState.recentList.get(4), (String) SharedState.recentList.get(1), (String) SharedState.recentList.get(5),
                    (String) SharedState.recentList.get(3), (String) SharedState.recentList.get(2));
            ((LinearLayout) findViewById(R.id.Tip)).removeViewAt(1);
            tipText.setTypeface(sansationFont, Typeface.BOLD);
            tipText.setTextSize(1, 15.0f);
            int greenColor = Color.parseColor((String) SharedState.recentList.get(0));
            int orangeColor = Color.parseColor((String) SharedState.recentList.get(1));
            int yellowColor = Color.parseColor((String) SharedState.recentList.get(4));
            String welcomeText = getResources().getString(R.string.scheme_welcome);
            SpannableString spannableWelcome = new SpannableString(welcomeText);
            // Finds three pairs of full-block characters in the welcome string, each search
            // starting one past the previous hit. For a text like "x ██ y ██ z ██" the hits are at
            // 2, 7 and 12, and each span below covers that index and the next one.
            int firstIndex = welcomeText.indexOf("\u2588\u2588");
            int secondIndex = welcomeText.indexOf("\u2588\u2588", firstIndex + 1);
            int thirdIndex = welcomeText.indexOf("\u2588\u2588", secondIndex + 1);
            // The first, second and third pair are tinted with the scheme's green, orange and
            // yellow, in that order of appearance.
            spannableWelcome.setSpan(new ForegroundColorSpan(greenColor), firstIndex, firstIndex + 2, 33);
            spannableWelcome.setSpan(new ForegroundColorSpan(orangeColor), secondIndex, secondIndex + 2, 33);
            spannableWelcome.setSpan(new ForegroundColorSpan(yellowColor), thirdIndex, thirdIndex + 2, 33);
            tipText.setText(spannableWelcome);
        } else {
            // Default scheme: no welcome rewrite, a smaller tip font, and fixed hex codes for
            // colors.js.
            tipText.setTypeface(sansationFont, Typeface.BOLD);
            tipText.setTextSize(1, 12.0f);
            // The arguments follow writeColorScript's parameter order: green, yellow, orange,
            // white, red, blue.
            writeColorScript("#00AA00", "#EEDD00", "#FF6600", "#EEEEEE", "#FF0000", "#0061FF");
        }
        findViewById(R.id.backButton).setOnTouchListener(new AnimatedTouchListener(this, new SolveUiAction(this, 1), 2));
        // The page is loaded only after colors.js has been written in either branch above, so the
        // page reads the current scheme.
        cubeWebView.loadUrl("file://" + getFilesDir().getPath() + File.separator + "cuber" + File.separator + "index.html");
        progressSeekBar = findViewById(R.id.seekBar);
        progressSeekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, 0));
        // With the maximum set to solutionLength, the progress value can equal moveIndex directly.
        // The seek bar starts disabled a few lines below.
        progressSeekBar.setMax(solutionLength);
        autoplayStatusText = findViewById(R.id.AutoplayStat);
        autoplayStatusText.setTypeface(sansationFont, Typeface.BOLD);
        autoplayStatusText.setTextSize(1, 11.0f);
        autoplayStatusText.addTextChangedListener(new TextWatcherAction(1, this));
        findViewById(R.id.imageView1).setOnClickListener(new ActionClickListener(this, 1));
        numProgressText = findViewById(R.id.NumProgress);
        numProgressText.setTypeface(sansationFont, Typeface.BOLD);
        numProgressText.setTextSize(1, 11.0f);
        // The count starts at 0 of solutionLength. For example, a 20-move solution shows "0/20"
        // until the first step.
        numProgressText.setText("0/" + Integer.toString(solutionLength));
        percentProgressText = findViewById(R.id.PercentProgress);
        percentProgressText.setTypeface(sansationFont, Typeface.BOLD);
        percentProgressText.setTextSize(1, 11.0f);
        // The start label from the layout is always moveLabels[0], and each move label below takes
        // its background from it.
        moveLabels.add(findViewById(R.id.StartAlgLabel));
        readyLabel = findViewById(R.id.ReadyLabel);
        readyLabel.setTextSize(1, 45.0f);
        readyLabel.setTypeface(exoBoldFont, Typeface.BOLD);
        readyLabel.setOnClickListener(new ClickHandler(this, 0));
        moveLabels.get(0).setOnLongClickListener(new SolverLongClickListener(this, 0));
        moveLabels.get(0).setTypeface(exoBoldFont, Typeface.BOLD);
        moveLabels.get(0).setTextSize(1, 45.0f);
        // Builds labels from the last move backwards, inserting each at position 1 in both
        // moveLabels and the strip. For moves {a, b, c}: adding c gives [start, c], then b gives
        // [start, b, c], then a gives [start, a, b, c]. This keeps label k + 1 in line with
        // solutionMoves[k].
        Typeface sansationBoldFont = Typeface.createFromAsset(getAssets(), "fonts/" + "Sansation-Bold.ttf");
        for (int i = 0; i < solutionLength; i++) {
            TextView moveTextView = new TextView(this);
            moveTextView.setTypeface(sansationBoldFont, Typeface.BOLD);
            moveTextView.setTextSize(1, 65.0f);
            moveTextView.setTextColor(Color.WHITE);
            moveTextView.setText(solutionMoves[solutionLength - 1 - i]);
            moveTextView.setGravity(Gravity.CENTER);
            // Each label gets a new Drawable built from the start label's constant state, so no
            // Drawable instance is shared as the background of several views.
            moveTextView.setBackground(moveLabels.get(0).getBackground().getConstantState().newDrawable());
            moveTextView.setClickable(true);
            moveTextView.setOnClickListener(new ClickHandler(this, 1));
            moveTextView.setOnLongClickListener(new SolverLongClickListener(this, 1));
            moveLabels.add(1, moveTextView);
            animatorLayout.addView(moveTextView, 1);
        }
        nextMoveButton = findViewById(R.id.NextMove);
        previousMoveButton = findViewById(R.id.PreviousMove);
        // Navigation and the seek bar start disabled. An image alpha of 55 out of 255 shows the
        // buttons dimmed.
        previousMoveButton.setEnabled(false);
        previousMoveButton.setImageAlpha(55);
        nextMoveButton.setEnabled(false);
        nextMoveButton.setImageAlpha(55);
        progressSeekBar.setEnabled(false);
        animatorListener = new AnimationFlagListener();
        // The listener stays attached to the strip's animator, so every slide started in
        // stepForward updates the same animating flag.
        animatorLayout.animate().setListener(animatorListener);
        nextMoveButton.setOnTouchListener(new SolveButtonTouchListener(this, 1));
        previousMoveButton.setOnTouchListener(new SolveButtonTouchListener(this, 2));
        // The first layout task is posted to the holder and runs on a later pass of the main loop.
        // runOnUiThread, called from the main thread, runs the second task at once.
        cubeStateHolder.post(new SolveLayoutRunnable(this, 0));
        SolveLayoutRunnable updateViewTask = new SolveLayoutRunnable(this, 1);
        runOnUiThread(updateViewTask);
        startAnimations();
        // Bumps a shared counter each time this screen is created.
        ColorUtils.counterB++;
        // Any failure while initialising the settings store is printed and ignored, so the screen
        // still opens.
        try {
            SettingsStore.init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The tutor opens by itself, not cancelable, until it has been read to the end once.
        if (!ColorUtils.flagE) {
            showTutorDialog(true);
        }
        // The ad handler exists only under this condition. onBackPressed falls back to normal back
        // handling when it is null.
        if (ColorUtils.counterA > 2 && !SharedState.hasSolution) {
            backPressHandler = new AdManager(this);
            backPressHandler.initialize(new SolveUiAction(this, 4));
        }
    }

    @Override
    public final void onBackPressed() {
        // Back goes through the ad handler when there is one. The activity only closes here when
        // no handler exists or showInterstitial returns false.
        if (backPressHandler == null || !backPressHandler.showInterstitial()) {
            super.onBackPressed();
        }
    }

    /**
     * Turns a move into the letters added to the page's twist queue. Worked cases: "" gives "",
     * "R" gives "R", "R'" gives "r", "R2" gives "RR" (the 2 is replaced by the face letter), and
     * "R2'" gives "RR'".
     */
    public static String toQueueMove(String move) {
        if (move.length() == 0) {
            return "";
        }
        if (move.length() == 1) {
            return move;
        }
        if (move.charAt(1) == '\'') {
            return String.valueOf(Character.toLowerCase(move.charAt(0)));
        }
        return move.replace('2', move.charAt(0));
    }

    // Turns one face of the sticker array: faceId 1=R, 2=U, 3=F, 4=L, 5=B, 6=D;
    // rotationCount 2 is a half turn, otherwise direction 1 is clockwise and -1 counter-clockwise.
    static void applyFacePermutation(char[] cubeState, int faceId, int rotationCount, int direction) {
        // Each faceId turns one nine-cell block, with rows read as indices 0 1 2 / 3 4 5 / 6 7 8
        // of that block: 1 turns 9 to 17, 2 turns 36 to 44, 3 turns 0 to 8, 4 turns 27 to 35, 5
        // turns 18 to 26, and 6 turns 45 to 53. It also moves the twelve cells that border that
        // block. A faceId outside 1 to 6, a rotationCount other than 1 or 2, or a quarter turn
        // with a direction other than 1 or -1 leaves the array unchanged.
        switch (faceId) {
            case 1:
                if (rotationCount != 1) {
                    if (rotationCount != 2) {
                        return;
                    }
                    // The half turn does two quarter turns in one pass. The chained assignments
                    // below make the first quarter turn and record each value written. The block
                    // after them then applies the same cycle to those recorded values. The
                    // direction argument is not read here.
                    char side0 = cubeState[8];
                    char side1 = cubeState[5];
                    char side2 = cubeState[2];
                    char moved0 = cubeState[8] = cubeState[51];
                    char moved1 = cubeState[5] = cubeState[52];
                    char moved2 = cubeState[2] = cubeState[53];
                    char moved3 = cubeState[51] = cubeState[18];
                    char moved4 = cubeState[52] = cubeState[21];
                    char moved5 = cubeState[53] = cubeState[24];
                    char moved6 = cubeState[18] = cubeState[38];
                    char moved7 = cubeState[21] = cubeState[37];
                    char moved8 = cubeState[24] = cubeState[36];
                    cubeState[38] = side0;
                    cubeState[37] = side1;
                    cubeState[36] = side2;
                    // Turns the block's own ring: corners 9, 11, 17, 15 and edges 10, 14, 16, 12.
                    // The middle cell 13 never moves.
                    char face0 = cubeState[9];
                    char face1 = cubeState[10];
                    char turned0 = cubeState[9] = cubeState[15];
                    char turned1 = cubeState[10] = cubeState[12];
                    char turned2 = cubeState[15] = cubeState[17];
                    char turned3 = cubeState[12] = cubeState[16];
                    char turned4 = cubeState[17] = cubeState[11];
                    char turned5 = cubeState[16] = cubeState[14];
                    cubeState[11] = face0;
                    cubeState[14] = face1;
                    // Second quarter turn, built from the saved values. In the end, 8 swaps with
                    // 18, 5 with 21, 2 with 24, 51 with 38, 52 with 37 and 53 with 36. On the
                    // block, 9 swaps with 17, 10 with 16, 11 with 15 and 12 with 14.
                    cubeState[8] = moved3;
                    cubeState[5] = moved4;
                    cubeState[2] = moved5;
                    cubeState[51] = moved6;
                    cubeState[52] = moved7;
                    cubeState[53] = moved8;
                    cubeState[18] = side0;
                    cubeState[21] = side1;
                    cubeState[24] = side2;
                    cubeState[38] = moved0;
                    cubeState[37] = moved1;
                    cubeState[36] = moved2;
                    cubeState[9] = turned2;
                    cubeState[10] = turned3;
                    cubeState[15] = turned4;
                    cubeState[12] = turned5;
                    cubeState[17] = face0;
                    cubeState[16] = face1;
                    cubeState[11] = turned0;
                    cubeState[14] = turned1;
                    return;
                }
                // One cycle per border column: 8 takes 51, 51 takes 18, 18 takes 38, and 38 takes
                // the old 8. The same pattern applies to the other two columns. Only one value per
                // column is held in a temporary.
                if (direction == 1) {
                    char side0 = cubeState[8];
                    char side1 = cubeState[5];
                    char side2 = cubeState[2];
                    cubeState[8] = cubeState[51];
                    cubeState[5] = cubeState[52];
                    cubeState[2] = cubeState[53];
                    cubeState[51] = cubeState[18];
                    cubeState[52] = cubeState[21];
                    cubeState[53] = cubeState[24];
                    cubeState[18] = cubeState[38];
                    cubeState[21] = cubeState[37];
                    cubeState[24] = cubeState[36];
                    cubeState[38] = side0;
                    cubeState[37] = side1;
                    cubeState[36] = side2;
                    char face0 = cubeState[9];
                    char face1 = cubeState[10];
                    cubeState[9] = cubeState[15];
                    cubeState[10] = cubeState[12];
                    cubeState[15] = cubeState[17];
                    cubeState[12] = cubeState[16];
                    cubeState[17] = cubeState[11];
                    cubeState[16] = cubeState[14];
                    cubeState[11] = face0;
                    cubeState[14] = face1;
                    return;
                }
                // Exact inverse of the direction 1 case: each cycle runs the other way, for
                // example 8 takes 38 and 38 takes 18. Applying both cases in turn restores the
                // array.
                if (direction == -1) {
                    char side0 = cubeState[2];
                    char side1 = cubeState[5];
                    char side2 = cubeState[8];
                    cubeState[2] = cubeState[36];
                    cubeState[5] = cubeState[37];
                    cubeState[8] = cubeState[38];
                    cubeState[36] = cubeState[24];
                    cubeState[37] = cubeState[21];
                    cubeState[38] = cubeState[18];
                    cubeState[24] = cubeState[53];
                    cubeState[21] = cubeState[52];
                    cubeState[18] = cubeState[51];
                    cubeState[53] = side0;
                    cubeState[52] = side1;
                    cubeState[51] = side2;
                    char face0 = cubeState[10];
                    char face1 = cubeState[9];
                    cubeState[10] = cubeState[14];
                    cubeState[9] = cubeState[11];
                    cubeState[14] = cubeState[16];
                    cubeState[11] = cubeState[17];
                    cubeState[16] = cubeState[12];
                    cubeState[17] = cubeState[15];
                    cubeState[12] = face0;
                    cubeState[15] = face1;
                }
                return;
            // faceId 2 turns block 36 to 44 and cycles the top rows 0 to 2, 9 to 11, 18 to 20 and
            // 27 to 29 of the other four blocks.
            case 2:
                if (rotationCount != 1) {
                    if (rotationCount != 2) {
                        return;
                    }
                    // Same two-pass half turn as faceId 1. In the end, row 0 to 2 swaps with row
                    // 18 to 20, row 9 to 11 swaps with row 27 to 29, and opposite cells of block
                    // 36 to 44 swap.
                    char side0 = cubeState[2];
                    char side1 = cubeState[1];
                    char side2 = cubeState[0];
                    char moved0 = cubeState[2] = cubeState[11];
                    char moved1 = cubeState[1] = cubeState[10];
                    char moved2 = cubeState[0] = cubeState[9];
                    char moved3 = cubeState[11] = cubeState[20];
                    char moved4 = cubeState[10] = cubeState[19];
                    char moved5 = cubeState[9] = cubeState[18];
                    char moved6 = cubeState[20] = cubeState[29];
                    char moved7 = cubeState[19] = cubeState[28];
                    char moved8 = cubeState[18] = cubeState[27];
                    cubeState[29] = side0;
                    cubeState[28] = side1;
                    cubeState[27] = side2;
                    char face0 = cubeState[42];
                    char face1 = cubeState[39];
                    char turned0 = cubeState[42] = cubeState[44];
                    char turned1 = cubeState[39] = cubeState[43];
                    char turned2 = cubeState[44] = cubeState[38];
                    char turned3 = cubeState[43] = cubeState[41];
                    char turned4 = cubeState[38] = cubeState[36];
                    char turned5 = cubeState[41] = cubeState[37];
                    cubeState[36] = face0;
                    cubeState[37] = face1;
                    cubeState[2] = moved3;
                    cubeState[1] = moved4;
                    cubeState[0] = moved5;
                    cubeState[11] = moved6;
                    cubeState[10] = moved7;
                    cubeState[9] = moved8;
                    cubeState[20] = side0;
                    cubeState[19] = side1;
                    cubeState[18] = side2;
                    cubeState[29] = moved0;
                    cubeState[28] = moved1;
                    cubeState[27] = moved2;
                    cubeState[42] = turned2;
                    cubeState[39] = turned3;
                    cubeState[44] = turned4;
                    cubeState[43] = turned5;
                    cubeState[38] = face0;
                    cubeState[41] = face1;
                    cubeState[36] = turned0;
                    cubeState[37] = turned1;
                    return;
                }
                if (direction == 1) {
                    char side0 = cubeState[2];
                    char side1 = cubeState[1];
                    char side2 = cubeState[0];
                    cubeState[2] = cubeState[11];
                    cubeState[1] = cubeState[10];
                    cubeState[0] = cubeState[9];
                    cubeState[11] = cubeState[20];
                    cubeState[10] = cubeState[19];
                    cubeState[9] = cubeState[18];
                    cubeState[20] = cubeState[29];
                    cubeState[19] = cubeState[28];
                    cubeState[18] = cubeState[27];
                    cubeState[29] = side0;
                    cubeState[28] = side1;
                    cubeState[27] = side2;
                    char face0 = cubeState[42];
                    char face1 = cubeState[39];
                    cubeState[42] = cubeState[44];
                    cubeState[39] = cubeState[43];
                    cubeState[44] = cubeState[38];
                    cubeState[43] = cubeState[41];
                    cubeState[38] = cubeState[36];
                    cubeState[41] = cubeState[37];
                    cubeState[36] = face0;
                    cubeState[37] = face1;
                    return;
                }
                if (direction == -1) {
                    char side0 = cubeState[0];
                    char side1 = cubeState[1];
                    char side2 = cubeState[2];
                    cubeState[0] = cubeState[27];
                    cubeState[1] = cubeState[28];
                    cubeState[2] = cubeState[29];
                    cubeState[27] = cubeState[18];
                    cubeState[28] = cubeState[19];
                    cubeState[29] = cubeState[20];
                    cubeState[18] = cubeState[9];
                    cubeState[19] = cubeState[10];
                    cubeState[20] = cubeState[11];
                    cubeState[9] = side0;
                    cubeState[10] = side1;
                    cubeState[11] = side2;
                    char face0 = cubeState[42];
                    char face1 = cubeState[39];
                    cubeState[42] = cubeState[36];
                    cubeState[39] = cubeState[37];
                    cubeState[36] = cubeState[38];
                    cubeState[37] = cubeState[41];
                    cubeState[38] = cubeState[44];
                    cubeState[41] = cubeState[43];
                    cubeState[44] = face0;
                    cubeState[43] = face1;
                }
                return;
            // faceId 3 turns block 0 to 8. Its border runs through 38, 41, 44, then 29, 32, 35,
            // then 47, 50, 53, then 15, 12, 9, in that cycle order.
            case 3:
                if (rotationCount != 1) {
                    if (rotationCount != 2) {
                        return;
                    }
                    char side0 = cubeState[38];
                    char side1 = cubeState[41];
                    char side2 = cubeState[44];
                    char moved0 = cubeState[38] = cubeState[29];
                    char moved1 = cubeState[41] = cubeState[32];
                    char moved2 = cubeState[44] = cubeState[35];
                    char moved3 = cubeState[29] = cubeState[47];
                    char moved4 = cubeState[32] = cubeState[50];
                    char moved5 = cubeState[35] = cubeState[53];
                    char moved6 = cubeState[47] = cubeState[15];
                    char moved7 = cubeState[50] = cubeState[12];
                    char moved8 = cubeState[53] = cubeState[9];
                    cubeState[15] = side0;
                    cubeState[12] = side1;
                    cubeState[9] = side2;
                    char face0 = cubeState[0];
                    char face1 = cubeState[1];
                    char turned0 = cubeState[0] = cubeState[6];
                    char turned1 = cubeState[1] = cubeState[3];
                    char turned2 = cubeState[6] = cubeState[8];
                    char turned3 = cubeState[3] = cubeState[7];
                    char turned4 = cubeState[8] = cubeState[2];
                    char turned5 = cubeState[7] = cubeState[5];
                    cubeState[2] = face0;
                    cubeState[5] = face1;
                    cubeState[38] = moved3;
                    cubeState[41] = moved4;
                    cubeState[44] = moved5;
                    cubeState[29] = moved6;
                    cubeState[32] = moved7;
                    cubeState[35] = moved8;
                    cubeState[47] = side0;
                    cubeState[50] = side1;
                    cubeState[53] = side2;
                    cubeState[15] = moved0;
                    cubeState[12] = moved1;
                    cubeState[9] = moved2;
                    cubeState[0] = turned2;
                    cubeState[1] = turned3;
                    cubeState[6] = turned4;
                    cubeState[3] = turned5;
                    cubeState[8] = face0;
                    cubeState[7] = face1;
                    cubeState[2] = turned0;
                    cubeState[5] = turned1;
                    return;
                }
                if (direction == 1) {
                    char side0 = cubeState[38];
                    char side1 = cubeState[41];
                    char side2 = cubeState[44];
                    cubeState[38] = cubeState[29];
                    cubeState[41] = cubeState[32];
                    cubeState[44] = cubeState[35];
                    cubeState[29] = cubeState[47];
                    cubeState[32] = cubeState[50];
                    cubeState[35] = cubeState[53];
                    cubeState[47] = cubeState[15];
                    cubeState[50] = cubeState[12];
                    cubeState[53] = cubeState[9];
                    cubeState[15] = side0;
                    cubeState[12] = side1;
                    cubeState[9] = side2;
                    char face0 = cubeState[0];
                    char face1 = cubeState[1];
                    cubeState[0] = cubeState[6];
                    cubeState[1] = cubeState[3];
                    cubeState[6] = cubeState[8];
                    cubeState[3] = cubeState[7];
                    cubeState[8] = cubeState[2];
                    cubeState[7] = cubeState[5];
                    cubeState[2] = face0;
                    cubeState[5] = face1;
                    return;
                }
                if (direction == -1) {
                    char side0 = cubeState[38];
                    char side1 = cubeState[41];
                    char side2 = cubeState[44];
                    cubeState[38] = cubeState[15];
                    cubeState[41] = cubeState[12];
                    cubeState[44] = cubeState[9];
                    cubeState[15] = cubeState[47];
                    cubeState[12] = cubeState[50];
                    cubeState[9] = cubeState[53];
                    cubeState[47] = cubeState[29];
                    cubeState[50] = cubeState[32];
                    cubeState[53] = cubeState[35];
                    cubeState[29] = side0;
                    cubeState[32] = side1;
                    cubeState[35] = side2;
                    char face0 = cubeState[0];
                    char face1 = cubeState[1];
                    cubeState[0] = cubeState[2];
                    cubeState[1] = cubeState[5];
                    cubeState[2] = cubeState[8];
                    cubeState[5] = cubeState[7];
                    cubeState[8] = cubeState[6];
                    cubeState[7] = cubeState[3];
                    cubeState[6] = face0;
                    cubeState[3] = face1;
                }
                return;
            // faceId 4 turns block 27 to 35. Its border runs through 0, 3, 6, then 42, 43, 44,
            // then 26, 23, 20, then 47, 46, 45.
            case 4:
                if (rotationCount != 1) {
                    if (rotationCount != 2) {
                        return;
                    }
                    char side0 = cubeState[0];
                    char side1 = cubeState[3];
                    char side2 = cubeState[6];
                    char moved0 = cubeState[0] = cubeState[42];
                    char moved1 = cubeState[3] = cubeState[43];
                    char moved2 = cubeState[6] = cubeState[44];
                    char moved3 = cubeState[42] = cubeState[26];
                    char moved4 = cubeState[43] = cubeState[23];
                    char moved5 = cubeState[44] = cubeState[20];
                    char moved6 = cubeState[26] = cubeState[47];
                    char moved7 = cubeState[23] = cubeState[46];
                    char moved8 = cubeState[20] = cubeState[45];
                    cubeState[47] = side0;
                    cubeState[46] = side1;
                    cubeState[45] = side2;
                    char face0 = cubeState[27];
                    char face1 = cubeState[28];
                    char turned0 = cubeState[27] = cubeState[33];
                    char turned1 = cubeState[28] = cubeState[30];
                    char turned2 = cubeState[33] = cubeState[35];
                    char turned3 = cubeState[30] = cubeState[34];
                    char turned4 = cubeState[35] = cubeState[29];
                    char turned5 = cubeState[34] = cubeState[32];
                    cubeState[29] = face0;
                    cubeState[32] = face1;
                    cubeState[0] = moved3;
                    cubeState[3] = moved4;
                    cubeState[6] = moved5;
                    cubeState[42] = moved6;
                    cubeState[43] = moved7;
                    cubeState[44] = moved8;
                    cubeState[26] = side0;
                    cubeState[23] = side1;
                    cubeState[20] = side2;
                    cubeState[47] = moved0;
                    cubeState[46] = moved1;
                    cubeState[45] = moved2;
                    cubeState[27] = turned2;
                    cubeState[28] = turned3;
                    cubeState[33] = turned4;
                    cubeState[30] = turned5;
                    cubeState[35] = face0;
                    cubeState[34] = face1;
                    cubeState[29] = turned0;
                    cubeState[32] = turned1;
                    return;
                }
                if (direction == 1) {
                    char side0 = cubeState[0];
                    char side1 = cubeState[3];
                    char side2 = cubeState[6];
                    cubeState[0] = cubeState[42];
                    cubeState[3] = cubeState[43];
                    cubeState[6] = cubeState[44];
                    cubeState[42] = cubeState[26];
                    cubeState[43] = cubeState[23];
                    cubeState[44] = cubeState[20];
                    cubeState[26] = cubeState[47];
                    cubeState[23] = cubeState[46];
                    cubeState[20] = cubeState[45];
                    cubeState[47] = side0;
                    cubeState[46] = side1;
                    cubeState[45] = side2;
                    char face0 = cubeState[27];
                    char face1 = cubeState[28];
                    cubeState[27] = cubeState[33];
                    cubeState[28] = cubeState[30];
                    cubeState[33] = cubeState[35];
                    cubeState[30] = cubeState[34];
                    cubeState[35] = cubeState[29];
                    cubeState[34] = cubeState[32];
                    cubeState[29] = face0;
                    cubeState[32] = face1;
                    return;
                }
                if (direction == -1) {
                    char side0 = cubeState[6];
                    char side1 = cubeState[3];
                    char side2 = cubeState[0];
                    cubeState[6] = cubeState[45];
                    cubeState[3] = cubeState[46];
                    cubeState[0] = cubeState[47];
                    cubeState[45] = cubeState[20];
                    cubeState[46] = cubeState[23];
                    cubeState[47] = cubeState[26];
                    cubeState[20] = cubeState[44];
                    cubeState[23] = cubeState[43];
                    cubeState[26] = cubeState[42];
                    cubeState[44] = side0;
                    cubeState[43] = side1;
                    cubeState[42] = side2;
                    char face0 = cubeState[27];
                    char face1 = cubeState[28];
                    cubeState[27] = cubeState[29];
                    cubeState[28] = cubeState[32];
                    cubeState[29] = cubeState[35];
                    cubeState[32] = cubeState[34];
                    cubeState[35] = cubeState[33];
                    cubeState[34] = cubeState[30];
                    cubeState[33] = face0;
                    cubeState[30] = face1;
                }
                return;
            // faceId 5 turns block 18 to 26. Its border runs through 36, 39, 42, then 17, 14, 11,
            // then 45, 48, 51, then 27, 30, 33.
            case 5:
                if (rotationCount != 1) {
                    if (rotationCount != 2) {
                        return;
                    }
                    char side0 = cubeState[36];
                    char side1 = cubeState[39];
                    char side2 = cubeState[42];
                    char moved0 = cubeState[36] = cubeState[17];
                    char moved1 = cubeState[39] = cubeState[14];
                    char moved2 = cubeState[42] = cubeState[11];
                    char moved3 = cubeState[17] = cubeState[45];
                    char moved4 = cubeState[14] = cubeState[48];
                    char moved5 = cubeState[11] = cubeState[51];
                    char moved6 = cubeState[45] = cubeState[27];
                    char moved7 = cubeState[48] = cubeState[30];
                    char moved8 = cubeState[51] = cubeState[33];
                    cubeState[27] = side0;
                    cubeState[30] = side1;
                    cubeState[33] = side2;
                    char face0 = cubeState[18];
                    char face1 = cubeState[19];
                    char turned0 = cubeState[18] = cubeState[24];
                    char turned1 = cubeState[19] = cubeState[21];
                    char turned2 = cubeState[24] = cubeState[26];
                    char turned3 = cubeState[21] = cubeState[25];
                    char turned4 = cubeState[26] = cubeState[20];
                    char turned5 = cubeState[25] = cubeState[23];
                    cubeState[20] = face0;
                    cubeState[23] = face1;
                    cubeState[36] = moved3;
                    cubeState[39] = moved4;
                    cubeState[42] = moved5;
                    cubeState[17] = moved6;
                    cubeState[14] = moved7;
                    cubeState[11] = moved8;
                    cubeState[45] = side0;
                    cubeState[48] = side1;
                    cubeState[51] = side2;
                    cubeState[27] = moved0;
                    cubeState[30] = moved1;
                    cubeState[33] = moved2;
                    cubeState[18] = turned2;
                    cubeState[19] = turned3;
                    cubeState[24] = turned4;
                    cubeState[21] = turned5;
                    cubeState[26] = face0;
                    cubeState[25] = face1;
                    cubeState[20] = turned0;
                    cubeState[23] = turned1;
                    return;
                }
                if (direction == 1) {
                    char side0 = cubeState[36];
                    char side1 = cubeState[39];
                    char side2 = cubeState[42];
                    cubeState[36] = cubeState[17];
                    cubeState[39] = cubeState[14];
                    cubeState[42] = cubeState[11];
                    cubeState[17] = cubeState[45];
                    cubeState[14] = cubeState[48];
                    cubeState[11] = cubeState[51];
                    cubeState[45] = cubeState[27];
                    cubeState[48] = cubeState[30];
                    cubeState[51] = cubeState[33];
                    cubeState[27] = side0;
                    cubeState[30] = side1;
                    cubeState[33] = side2;
                    char face0 = cubeState[18];
                    char face1 = cubeState[19];
                    cubeState[18] = cubeState[24];
                    cubeState[19] = cubeState[21];
                    cubeState[24] = cubeState[26];
                    cubeState[21] = cubeState[25];
                    cubeState[26] = cubeState[20];
                    cubeState[25] = cubeState[23];
                    cubeState[20] = face0;
                    cubeState[23] = face1;
                    return;
                }
                if (direction == -1) {
                    char side0 = cubeState[42];
                    char side1 = cubeState[39];
                    char side2 = cubeState[36];
                    cubeState[42] = cubeState[33];
                    cubeState[39] = cubeState[30];
                    cubeState[36] = cubeState[27];
                    cubeState[33] = cubeState[51];
                    cubeState[30] = cubeState[48];
                    cubeState[27] = cubeState[45];
                    cubeState[51] = cubeState[11];
                    cubeState[48] = cubeState[14];
                    cubeState[45] = cubeState[17];
                    cubeState[11] = side0;
                    cubeState[14] = side1;
                    cubeState[17] = side2;
                    char face0 = cubeState[19];
                    char face1 = cubeState[18];
                    cubeState[19] = cubeState[23];
                    cubeState[18] = cubeState[20];
                    cubeState[23] = cubeState[25];
                    cubeState[20] = cubeState[26];
                    cubeState[25] = cubeState[21];
                    cubeState[26] = cubeState[24];
                    cubeState[21] = face0;
                    cubeState[24] = face1;
                }
                return;
            // faceId 6 turns block 45 to 53 and cycles the bottom rows 6 to 8, 33 to 35, 24 to 26
            // and 15 to 17.
            case 6:
                if (rotationCount != 1) {
                    if (rotationCount != 2) {
                        return;
                    }
                    char side0 = cubeState[6];
                    char side1 = cubeState[7];
                    char side2 = cubeState[8];
                    char moved0 = cubeState[6] = cubeState[33];
                    char moved1 = cubeState[7] = cubeState[34];
                    char moved2 = cubeState[8] = cubeState[35];
                    char moved3 = cubeState[33] = cubeState[24];
                    char moved4 = cubeState[34] = cubeState[25];
                    char moved5 = cubeState[35] = cubeState[26];
                    char moved6 = cubeState[24] = cubeState[15];
                    char moved7 = cubeState[25] = cubeState[16];
                    char moved8 = cubeState[26] = cubeState[17];
                    cubeState[15] = side0;
                    cubeState[16] = side1;
                    cubeState[17] = side2;
                    char face0 = cubeState[47];
                    char face1 = cubeState[50];
                    char turned0 = cubeState[47] = cubeState[45];
                    char turned1 = cubeState[50] = cubeState[46];
                    char turned2 = cubeState[45] = cubeState[51];
                    char turned3 = cubeState[46] = cubeState[48];
                    char turned4 = cubeState[51] = cubeState[53];
                    char turned5 = cubeState[48] = cubeState[52];
                    cubeState[53] = face0;
                    cubeState[52] = face1;
                    cubeState[6] = moved3;
                    cubeState[7] = moved4;
                    cubeState[8] = moved5;
                    cubeState[33] = moved6;
                    cubeState[34] = moved7;
                    cubeState[35] = moved8;
                    cubeState[24] = side0;
                    cubeState[25] = side1;
                    cubeState[26] = side2;
                    cubeState[15] = moved0;
                    cubeState[16] = moved1;
                    cubeState[17] = moved2;
                    cubeState[47] = turned2;
                    cubeState[50] = turned3;
                    cubeState[45] = turned4;
                    cubeState[46] = turned5;
                    cubeState[51] = face0;
                    cubeState[48] = face1;
                    cubeState[53] = turned0;
                    cubeState[52] = turned1;
                    return;
                }
                if (direction == 1) {
                    char side0 = cubeState[6];
                    char side1 = cubeState[7];
                    char side2 = cubeState[8];
                    cubeState[6] = cubeState[33];
                    cubeState[7] = cubeState[34];
                    cubeState[8] = cubeState[35];
                    cubeState[33] = cubeState[24];
                    cubeState[34] = cubeState[25];
                    cubeState[35] = cubeState[26];
                    cubeState[24] = cubeState[15];
                    cubeState[25] = cubeState[16];
                    cubeState[26] = cubeState[17];
                    cubeState[15] = side0;
                    cubeState[16] = side1;
                    cubeState[17] = side2;
                    char face0 = cubeState[47];
                    char face1 = cubeState[50];
                    cubeState[47] = cubeState[45];
                    cubeState[50] = cubeState[46];
                    cubeState[45] = cubeState[51];
                    cubeState[46] = cubeState[48];
                    cubeState[51] = cubeState[53];
                    cubeState[48] = cubeState[52];
                    cubeState[53] = face0;
                    cubeState[52] = face1;
                    return;
                }
                if (direction == -1) {
                    char side0 = cubeState[8];
                    char side1 = cubeState[7];
                    char side2 = cubeState[6];
                    cubeState[8] = cubeState[17];
                    cubeState[7] = cubeState[16];
                    cubeState[6] = cubeState[15];
                    cubeState[17] = cubeState[26];
                    cubeState[16] = cubeState[25];
                    cubeState[15] = cubeState[24];
                    cubeState[26] = cubeState[35];
                    cubeState[25] = cubeState[34];
                    cubeState[24] = cubeState[33];
                    cubeState[35] = side0;
                    cubeState[34] = side1;
                    cubeState[33] = side2;
                    char face0 = cubeState[50];
                    char face1 = cubeState[47];
                    cubeState[50] = cubeState[52];
                    cubeState[47] = cubeState[53];
                    cubeState[52] = cubeState[48];
                    cubeState[53] = cubeState[51];
                    cubeState[48] = cubeState[46];
                    cubeState[51] = cubeState[45];
                    cubeState[46] = face0;
                    cubeState[45] = face1;
                }
                return;
            // Any other faceId, including the 0 that applyMove uses for an unknown letter, leaves
            // the array as it is.
            default:
        }
    }

    /**
     * Applies the next move to every view of the session at once: the strip, the web cube, the
     * counters, the seek bar and the local stickers. Callers must not call it once moveIndex has
     * reached solutionLength, because solutionMoves and moveLabels are then read one past their
     * last move.
     */
    public final void stepForward() {
        // Taps during a running slide are dropped, so the strip offset stays a whole number of
        // label widths.
        if (this.animatorListener.animating) {
            return;
        }
        if (!this.previousMoveButton.isEnabled()) {
            this.previousMoveButton.setEnabled(true);
            this.previousMoveButton.setImageAlpha(255);
        }
        // On the last move (moveIndex is solutionLength - 1 before the increment), next is
        // disabled and the status shows completion.
        if (this.moveIndex == this.solutionLength - 1) {
            this.nextMoveButton.setEnabled(false);
            this.nextMoveButton.setImageAlpha(55);
            this.autoplayStatusText.setText(getResources().getString(R.string.completed));
            if (!this.completionShown) {
                this.completionShown = true;
                // The completion action runs 1650 ms later, so it follows this step's slide. The
                // flag keeps it to one run per screen.
                new Handler().postDelayed(new SolveUiAction(this, 3), 1650L);
            }
        }
        // Slides the strip one window width to the left over 200 ms, bringing the label for the
        // move being applied into place.
        this.animatorLayout.animate().xBy(-this.solutionHolder.getWidth()).setDuration(200L).start();
        int index = this.moveIndex;
        this.currentMove = this.solutionMoves[index];
        // The page gets the text shown on label index + 1, which onCreate's loop filled from
        // solutionMoves[index], converted by toQueueMove.
        this.cubeWebView.evaluateJavascript("cube.twistQueue.add('" + toQueueMove(this.moveLabels.get(index + 1).getText().toString()) + "');", null);
        this.moveIndex++;
        this.numProgressText.setText(this.moveIndex + "/" + this.solutionLength);
        // Integer percent, rounded down. For example, 1 of 3 moves shows 33% and 3 of 3 shows
        // 100%.
        this.percentProgressText.setText((this.moveIndex * 100) / this.solutionLength + "%");
        this.progressSeekBar.setProgress(this.moveIndex);
        // moveIndex - 1 equals the index read above, so the local stickers get the same move that
        // was queued in the page.
        applyMove(this.solutionMoves[this.moveIndex - 1]);
    }

    /**
     * Parses one move and updates cubeState and the sticker views. The first character picks the
     * face. The second character picks the turn: an apostrophe gives direction -1, a 2 gives a
     * half turn, and anything else or nothing gives a direction 1 quarter turn.
     */
    public final void applyMove(String move) {
        int faceId;
        int direction;
        int rotationCount;
        // Null or empty moves change nothing, and the stickers are not repainted.
        if (move == null || move.length() == 0) {
            return;
        }
        // Only uppercase R, U, F, B, D and L are recognised. Any other first letter leaves faceId
        // at 0, which applyFacePermutation ignores, though the stickers are still repainted.
        faceId = 0;
        if (move.charAt(0) == 'R' || move.charAt(0) == 'U' || move.charAt(0) == 'F' || move.charAt(0) == 'B' || move.charAt(0) == 'D' || move.charAt(0) == 'L') {
            char lowerCase = Character.toLowerCase(move.charAt(0));
            if (lowerCase == 'b') {
                faceId = 5;
            } else if (lowerCase == 'd') {
                faceId = 6;
            } else if (lowerCase == 'f') {
                faceId = 3;
            } else if (lowerCase == 'l') {
                faceId = 4;
            } else if (lowerCase == 'r') {
                faceId = 1;
            } else if (lowerCase == 'u') {
                faceId = 2;
            }
        }
        // Only the second character is read. "R2'" counts as a half turn, and "Rx" counts as a
        // quarter turn in direction 1.
        try {
            if (move.charAt(1) == '\'') {
                direction = -1;
                rotationCount = 1;
            } else if (move.charAt(1) == '2') {
                direction = 1;
                rotationCount = 2;
            } else {
                direction = 1;
                rotationCount = 1;
            }
        } catch (IndexOutOfBoundsException exception) {
            direction = 1;
            rotationCount = 1;
        }
        // Repainting after the change keeps the flat views in line with cubeState.
        applyFacePermutation(cubeState, faceId, rotationCount, direction);
        updateStickerColors();
    }

    /**
     * Repaints all 48 sticker views from cubeState, one view per index. The six middle cells are
     * skipped, because no turn changes them.
     */
    public final void updateStickerColors() {
        this.stickerView0.setBackgroundColor(colorForFace(cubeState[0]));
        this.stickerView1.setBackgroundColor(colorForFace(cubeState[1]));
        this.stickerView2.setBackgroundColor(colorForFace(cubeState[2]));
        this.stickerView3.setBackgroundColor(colorForFace(cubeState[3]));
        this.stickerView5.setBackgroundColor(colorForFace(cubeState[5]));
        this.stickerView6.setBackgroundColor(colorForFace(cubeState[6]));
        this.stickerView7.setBackgroundColor(colorForFace(cubeState[7]));
        this.stickerView8.setBackgroundColor(colorForFace(cubeState[8]));
        this.stickerView9.setBackgroundColor(colorForFace(cubeState[9]));
        this.stickerView10.setBackgroundColor(colorForFace(cubeState[10]));
        this.stickerView11.setBackgroundColor(colorForFace(cubeState[11]));
        this.stickerView12.setBackgroundColor(colorForFace(cubeState[12]));
        this.stickerView14.setBackgroundColor(colorForFace(cubeState[14]));
        this.stickerView15.setBackgroundColor(colorForFace(cubeState[15]));
        this.stickerView16.setBackgroundColor(colorForFace(cubeState[16]));
        this.stickerView17.setBackgroundColor(colorForFace(cubeState[17]));
        this.stickerView18.setBackgroundColor(colorForFace(cubeState[18]));
        this.stickerView19.setBackgroundColor(colorForFace(cubeState[19]));
        this.stickerView20.setBackgroundColor(colorForFace(cubeState[20]));
        this.stickerView21.setBackgroundColor(colorForFace(cubeState[21]));
        this.stickerView23.setBackgroundColor(colorForFace(cubeState[23]));
        this.stickerView24.setBackgroundColor(colorForFace(cubeState[24]));
        this.stickerView25.setBackgroundColor(colorForFace(cubeState[25]));
        this.stickerView26.setBackgroundColor(colorForFace(cubeState[26]));
        this.stickerView27.setBackgroundColor(colorForFace(cubeState[27]));
        this.stickerView28.setBackgroundColor(colorForFace(cubeState[28]));
        this.stickerView29.setBackgroundColor(colorForFace(cubeState[29]));
        this.stickerView30.setBackgroundColor(colorForFace(cubeState[30]));
        this.stickerView32.setBackgroundColor(colorForFace(cubeState[32]));
        this.stickerView33.setBackgroundColor(colorForFace(cubeState[33]));
        this.stickerView34.setBackgroundColor(colorForFace(cubeState[34]));
        this.stickerView35.setBackgroundColor(colorForFace(cubeState[35]));
        this.stickerView36.setBackgroundColor(colorForFace(cubeState[36]));
        this.stickerView37.setBackgroundColor(colorForFace(cubeState[37]));
        this.stickerView38.setBackgroundColor(colorForFace(cubeState[38]));
        this.stickerView39.setBackgroundColor(colorForFace(cubeState[39]));
        this.stickerView41.setBackgroundColor(colorForFace(cubeState[41]));
        this.stickerView42.setBackgroundColor(colorForFace(cubeState[42]));
        this.stickerView43.setBackgroundColor(colorForFace(cubeState[43]));
        this.stickerView44.setBackgroundColor(colorForFace(cubeState[44]));
        this.stickerView45.setBackgroundColor(colorForFace(cubeState[45]));
        this.stickerView46.setBackgroundColor(colorForFace(cubeState[46]));
        this.stickerView47.setBackgroundColor(colorForFace(cubeState[47]));
        this.stickerView48.setBackgroundColor(colorForFace(cubeState[48]));
        this.stickerView50.setBackgroundColor(colorForFace(cubeState[50]));
        this.stickerView51.setBackgroundColor(colorForFace(cubeState[51]));
        this.stickerView52.setBackgroundColor(colorForFace(cubeState[52]));
        this.stickerView53.setBackgroundColor(colorForFace(cubeState[53]));
    }

    /**
     * Maps a sticker letter to a color. With the custom scheme on, b, g, o, r, w and y read
     * recentList at 2, 0, 1, 3, 5 and 4. Otherwise each letter returns a fixed color. Any other
     * letter gives grey 192, 192, 192 in both modes. Custom entries must be strings that
     * Color.parseColor accepts.
     */
    public static int colorForFace(char c) {
        if (c == 'b') {
            if (AppSettings.customColorScheme) {
                return Color.parseColor((String) SharedState.recentList.get(2));
            }
            return Color.rgb(0, 97, 255);
        } else if (c == 'g') {
            if (AppSettings.customColorScheme) {
                return Color.parseColor((String) SharedState.recentList.get(0));
            }
            return Color.rgb(0, 170, 0);
        } else if (c == 'o') {
            if (AppSettings.customColorScheme) {
                return Color.parseColor((String) SharedState.recentList.get(1));
            }
            return Color.rgb(255, 102, 0);
        } else if (c == 'r') {
            if (AppSettings.customColorScheme) {
                return Color.parseColor((String) SharedState.recentList.get(3));
            }
            return -65536;
        } else if (c == 'w') {
            if (AppSettings.customColorScheme) {
                return Color.parseColor((String) SharedState.recentList.get(5));
            }
            return -1;
        } else if (c != 'y') {
            return Color.rgb(192, 192, 192);
        } else {
            if (AppSettings.customColorScheme) {
                return Color.parseColor((String) SharedState.recentList.get(4));
            }
            return Color.rgb(238, 221, 0);
        }
    }

    /**
     * Rebuilds cuber/scripts/colors.js from the colorScript.js asset. The old file is deleted
     * first, then the asset is read line by line with a newline after each line. The six
     * placeholders are replaced, and the result is written to the same path.
     */
    public final void writeColorScript(String greenCode, String yellowCode, String orangeCode, String whiteCode, String redCode, String blueCode) {
        new File(p1_2.m(new StringBuilder().append(getFilesDir().getPath()).append(File.separator).append("cuber").append(File.separator)
                .append("scripts"), File.separator, "colors.js")).delete();
        try {
            InputStream stream = getAssets().open("colorScript.js");
            InputStreamReader inputStreamReader = new InputStreamReader(stream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
                sb.append("\n");
            }
            bufferedReader.close();
            stream.close();
            // Replacement map: <code1> green, <code2> yellow, <code3> orange, <code4> white,
            // <code5> red, <code6> blue. String.replace changes every occurrence of each
            // placeholder in the template.
            String script = sb.toString().replace("<code1>", greenCode).replace("<code2>", yellowCode).replace("<code3>", orangeCode).replace("<code4>", whiteCode).replace("<code5>", redCode).replace("<code6>", blueCode);
            String scriptPath = getFilesDir().getPath() + File.separator + "cuber" + File.separator + "scripts" + File.separator + "colors.js";
            FileOutputStream fileOutputStream = new FileOutputStream(scriptPath);
            // getBytes with no argument encodes with the platform's default charset.
            fileOutputStream.write(script.getBytes());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            // A read or write failure is only printed, and the method returns normally.
            e.printStackTrace();
        }
    }

    /**
     * Builds the tutor dialog from its layout. When modal is true the dialog cannot be cancelled,
     * which onCreate uses on first open. Autoplay is saved to resumeAutoplayTutor and paused
     * before showing. The dismiss listener is set even when the activity is finishing and the
     * dialog is not shown, so autoplay stays paused in that case.
     */
    public final void showTutorDialog(boolean modal) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + "Sansation-Bold.ttf");
        View view = LayoutInflater.from(this).inflate(R.layout.solver_ui_tutor, null);
        gq0 builder = new gq0(this);
        builder.o(view);
        ((DialogParams) builder.Z).cancelable = !modal;
        SolveController dialog = builder.i();
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout draws the
        // dialog's look.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView tipLabel = view.findViewById(R.id.Tip);
        tipLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        tipLabel.setTypeface(typeface, Typeface.BOLD);
        TextView tipCounterLabel = view.findViewById(R.id.TipCounter);
        tipCounterLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        tipCounterLabel.setTypeface(typeface, Typeface.BOLD);
        TextView message1Label = view.findViewById(R.id.Mess1);
        message1Label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        message1Label.setTypeface(typeface, Typeface.BOLD);
        TextView message2Label = view.findViewById(R.id.Mess2);
        message2Label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        message2Label.setTypeface(typeface, Typeface.BOLD);
        TextView message3Label = view.findViewById(R.id.Mess3);
        message3Label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        message3Label.setTypeface(typeface, Typeface.BOLD);
        TextView firstButton = view.findViewById(R.id.Butt1);
        firstButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        firstButton.setTypeface(typeface, Typeface.BOLD);
        TextView secondButton = view.findViewById(R.id.Butt2);
        secondButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        secondButton.setTypeface(typeface, Typeface.BOLD);
        LinearLayout linearLayout = view.findViewById(R.id.HolderToAnimate);
        AnimationFlagListener animationFlagListener = new AnimationFlagListener();
        linearLayout.animate().setListener(animationFlagListener);
        // The holder is posted to, not handled at once, so the task sees the inflated views after
        // they have been laid out. Both button listeners share the same animation listener, so
        // they can check the same animating flag.
        view.findViewById(R.id.HolderToAnimate).post(new TaskRunnable(this, 26, linearLayout));
        secondButton.setOnClickListener(new ModeSwitchClickListener(this, animationFlagListener, firstButton, linearLayout, tipCounterLabel, secondButton, dialog));
        firstButton.setOnClickListener(new DialogClickListener(this, animationFlagListener, secondButton, tipCounterLabel, linearLayout, firstButton));
        // Saved before clearing, so the value recorded is the one from before the dialog opened.
        this.resumeAutoplayTutor = this.autoPlaying;
        this.autoPlaying = false;
        dialog.setOnDismissListener(new DismissAction(6, this));
        // Showing a dialog on a finishing activity is skipped.
        if (isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * Opens the speed picker with autoplay paused, and saves the previous flag in
     * wasAutoPlayingSpeed. The seek bar value is the animation speed minus 250 ms. For example, a
     * speed of 750 ms sets progress 500. The dismiss listener receives the seek bar, so it can
     * read the value picked.
     */
    public final void showSpeedDialog() {
        this.wasAutoPlayingSpeed = this.autoPlaying;
        this.autoPlaying = false;
        View view = LayoutInflater.from(this).inflate(R.layout.speed_selector, null);
        gq0 builder = new gq0(this);
        builder.o(view);
        Dialog dialog = builder.i();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + "Sansation-Bold.ttf");
        TextView headLabel = view.findViewById(R.id.head);
        headLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        headLabel.setTypeface(typeface, Typeface.BOLD);
        TextView bodyLabel = view.findViewById(R.id.text);
        bodyLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        bodyLabel.setTypeface(typeface, Typeface.BOLD);
        TextView closeButton = view.findViewById(R.id.Butt2);
        closeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        closeButton.setTypeface(typeface, Typeface.BOLD);
        closeButton.setOnClickListener(new DialogDismissListener(this, 4, dialog));
        TextView speedLabel = view.findViewById(R.id.SpeedInMsLabel);
        speedLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        speedLabel.setTypeface(typeface, Typeface.BOLD);
        // Shows the current speed in milliseconds, for example "750 ms", next to its fast, medium
        // or slow word.
        speedLabel.setText(AppSettings.animationSpeed + " ms");
        TextView speedMentionLabel = view.findViewById(R.id.SpeedMentionLable);
        speedMentionLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        speedMentionLabel.setTypeface(typeface, Typeface.BOLD);
        // The boundaries are the same as in getSpeedLabel.
        if (AppSettings.animationSpeed <= 500) {
            speedMentionLabel.setText(getResources().getString(R.string.fast));
        } else if (AppSettings.animationSpeed <= 1250) {
            speedMentionLabel.setText(getResources().getString(R.string.medium));
        } else {
            speedMentionLabel.setText(getResources().getString(R.string.slow));
        }
        SeekBar seekBar = view.findViewById(R.id.speedSeek);
        // Read before setProgress below, so this holds the bar's value as inflated from the
        // layout, not the current speed.
        this.savedSpeedProgress = seekBar.getProgress();
        seekBar.setProgress(AppSettings.animationSpeed - 250);
        // The listener updates both labels as the bar moves.
        seekBar.setOnSeekBarChangeListener(new ProgressLabelListener(this, speedLabel, speedMentionLabel, 1));
        dialog.setOnDismissListener(new DurationDialogDismissListener(this, seekBar));
        view.findViewById(R.id.loveyuay).requestLayout();
        if (isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * Same thresholds as the speed dialog: up to 500 ms is fast, up to 1250 ms is medium, and more
     * is slow. For example, 1250 gives medium and 1251 gives slow.
     */
    public final String getSpeedLabel() {
        if (AppSettings.animationSpeed <= 500) {
            return getResources().getString(R.string.fast);
        }
        if (AppSettings.animationSpeed <= 1250) {
            return getResources().getString(R.string.medium);
        }
        return getResources().getString(R.string.slow);
    }

    /**
     * Runs at most once while animationStarted stays true. It loads two animations and, 200 ms
     * later on the main looper, hands them with the same handler to a SolveUiHolder task.
     */
    public final void startAnimations() {
        if (this.animationStarted) {
            return;
        }
        this.animationStarted = true;
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.btn_radio_to_off_mtrl_dot_group_animation);
        Animation loadAnimation2 = AnimationUtils.loadAnimation(this, R.anim.btn_checkbox_to_unchecked_icon_null_animation);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new SolveUiHolder(this, loadAnimation2, handler, loadAnimation, 15), 200L);
    }

    /**
     * Play button handler. It does nothing once all moves are applied. If autoPlayStarted is
     * already set, it only toggles autoPlaying and the status text. Otherwise, a start shows
     * "autoplay • speed" and schedules the autoplay action after 650 ms, and a pause shows
     * "paused" and calls startAnimations.
     */
    public void startPlay(View view) {
        if (this.moveIndex == this.solutionLength) {
            return;
        }
        if (this.autoPlayStarted) {
            // The toggle flips autoPlaying and returns without clearing autoPlayStarted.
            boolean playing = !this.autoPlaying;
            this.autoPlaying = playing;
            if (playing) {
                this.autoplayStatusText.setText(getResources().getString(R.string.autoplay) + " • " + getSpeedLabel());
                return;
            }
            this.autoplayStatusText.setText(getResources().getString(R.string.paused));
            startAnimations();
            return;
        }
        this.autoPlayStarted = true;
        if (!this.autoPlaying) {
            this.autoPlaying = true;
            this.autoplayStatusText.setText(getResources().getString(R.string.autoplay) + " • " + getSpeedLabel());
            // The 650 ms delay comes before the action that SolveUiAction code 0 runs for
            // autoplay.
            new Handler().postDelayed(new SolveUiAction(this, 0), 650L);
        } else {
            this.autoPlaying = false;
            this.autoplayStatusText.setText(getResources().getString(R.string.paused));
            // startAnimations returns at once if animationStarted is still true, so pausing only
            // restarts the animations when that flag has been cleared.
            startAnimations();
        }
        // Clearing the flag here means a later call that finds it false takes this branch again
        // and starts or pauses from the current autoPlaying value.
        this.autoPlayStarted = false;
    }
}
