/*
 * Runs a full-screen cube timing screen. onCreate inflates the layout, binds views into public
 * fields and applies fonts, then wires each button to a CubeTimerAction carrying an integer code,
 * so each button's behaviour lives in that action class. Pad touches go to a HoldTimerController
 * built over the two pad images. The public methods showReadyState, resetTimerView and
 * recordSolve, along with the public fields, let callbacks that hold this activity drive the
 * display and share solve state; several steps are deferred through View.post and
 * Handler.postDelayed. Two static helpers work on a 54-character sticker state: faceColor maps a
 * colour letter to a display colour, and applyMove turns one face in place.
 */
package cytanex.cubex.ui;

import app.misc.Dispatcher;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.msydapps.mofang.R;

import cytanex.cubex.utils.TimesAndStatsArchive;
import cytanex.cubex.utils.WrapWidthTextView;

import base.BaseActivity;
import compat.ActionBarCompat;

import java.util.Timer;

import settings.AppSettings;

import app.ui.callbacks.TimerTextTask;

import app.cube.AdManager;
import app.cube.AnimatedTouchListener;
import app.cube.HoldTimerController;
import app.cube.SharedState;

import app.colorutil.ColorUtils;

import app.ui.callbacks.CubeTimerAction;

/**
 * Cube timer screen:
 *   - Two-pad input (left and right pad).
 *   - Timer display (mins : secs : millis).
 *   - Solve records (ao5, ao12, session avg).
 *   - Solve actions: DNF, +2, delete, reset.
 *
 * Cube State Notation:
 * --------------------
 * Stickers are indexed 0..53 across six faces (9 stickers each, row-major):
 *
 *   Face | Sticker indices
 *   -----|-----------------
 *   Front  (F):  0  1  2
 *                3  4  5
 *                6  7  8
 *   Right  (R):  9  10 11
 *                12 13 14
 *                15 16 17
 *   Back   (B): 18 19 20
 *                21 22 23
 *                24 25 26
 *   Left   (L): 27 28 29
 *                30 31 32
 *                33 34 35
 *   Upper  (U): 36 37 38
 *                39 40 41
 *                42 43 44
 *   Down   (D): 45 46 47
 *                48 49 50
 *                51 52 53
 */
public class CubeTimer extends BaseActivity {

    // ------------------------------------------------------------------ constants

    public static final int defaultMode = 0;

    // ------------------------------------------------------------------ state
    public boolean timerReady;

    /**
     * onCreate sets both inSolve and timerReady above to false; resetTimerView clears only
     * timerReady.
     */
    public boolean inSolve;

    /** Cumulative solve time in milliseconds (for session average). */
    public double totalTime;

    /** Millisecond part of the last solve time. */
    public int solveMillis;

    /** Number of solves this session. */
    public int solveCount;

    // ------------------------------------------------------------------ typefaces
    public Typeface sansationFont;

    // ------------------------------------------------------------------ timer state
    public int solveSeconds;
    /**
     * recordSolve combines solveMinutes, solveSeconds and solveMillis as minutes × 60000 + seconds
     * × 1000 + millis.
     */
    public int solveMinutes;

    // pad holder x positions to animate back to
    public float leftPadStartX;
    /**
     * Targets that resetTimerView animates the pad holders back to; neither is assigned in
     * onCreate, so as float fields they read 0 until set.
     */
    public float rightPadStartX;

    /**
     * Created in onCreate; constructing a java.util.Timer starts its background thread.
     */
    public Timer timer;
    /**
     * Built in onCreate over both pad images, with a Dispatcher holding code 29 and this activity.
     */
    public HoldTimerController inputController;

    // null unless created in onCreate
    public AdManager adManager;

    /**
     * Bound in onCreate from the layout; resetTimerView writes "00" into the three digit fields.
     */
    public TextView  minsText;
    public TextView  secsText;
    public TextView  millisText;
    public TextView  guideLabel;
    public TextView  ao5Text;
    public TextView  ao12Text;
    public TextView  avgText;
    public TextView  infoText;
    public ProgressBar loadingBar;
    public ProgressBar progressBar;

    public LinearLayout bottomBar;
    public LinearLayout timerHolder;
    public LinearLayout buttonHolder;
    public LinearLayout avgHolder;
    /**
     * The pad holders are the views that resetTimerView slides, while the pad images inside them
     * carry the grey tint set in onCreate.
     */
    public LinearLayout leftPadHolder;
    public LinearLayout rightPadHolder;
    public LinearLayout timerArea;

    public ImageView leftPad;
    public ImageView rightPad;

    /**
     * Fields named after the sticker indices of the class notation, sticker0 to sticker54; none of
     * them is looked up in onCreate.
     */
    public ImageView sticker0, sticker1, sticker2, sticker3, sticker4, sticker5, sticker6, sticker7, sticker8;
    public ImageView sticker9, sticker10, sticker11, sticker12, sticker13, sticker14, sticker15, sticker16, sticker17;
    public ImageView sticker18, sticker19, sticker20, sticker21, sticker22, sticker23, sticker24, sticker25, sticker26;
    public ImageView sticker27, sticker28, sticker29, sticker30, sticker31, sticker32, sticker33, sticker34, sticker35;
    public ImageView sticker36, sticker37, sticker38, sticker39, sticker40, sticker41, sticker42, sticker43, sticker44;
    public ImageView sticker45, sticker46, sticker47, sticker48, sticker49, sticker50, sticker51, sticker52, sticker53;
    public ImageView sticker54;

    public View timerOverlay;
    public TextView hintText;

    // ========================================================= helpers =========

    /**
     * Maps a sticker colour letter to a display colour, taken from the custom
     * colour list when custom colours are enabled.
     *
     * @param c colour letter ('w','y','r','o','b','g','s')
     * @return colour int; silver for any other letter
     */
    public static int faceColor(final char c) {
        // Colour letters map to fixed positions in the custom list: g 0, o 1, b 2, r 3, y 4, w 5,
        // so the list needs at least six entries when AppSettings.customColorScheme is true.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and the
        // cast throws ClassCastException if an entry is not a String.
        switch (c) {
            case 's':
                // 's' ignores the custom scheme and gives the same grey as the default branch,
                // since #C0C0C0 is rgb(192, 192, 192).
                return Color.parseColor("#C0C0C0");
            case 'w':
                // Example: with the custom scheme off, faceColor('w') returns Color.WHITE; with it
                // on, it returns the parsed entry at index 5.
                return AppSettings.customColorScheme
                        ? Color.parseColor((String) SharedState.recentList.get(5))
                        : Color.WHITE;
            case 'y':
                return AppSettings.customColorScheme
                        ? Color.parseColor((String) SharedState.recentList.get(4))
                        : Color.rgb(238, 221, 0);
            case 'r':
                return AppSettings.customColorScheme
                        ? Color.parseColor((String) SharedState.recentList.get(3))
                        : Color.RED;
            case 'o':
                return AppSettings.customColorScheme
                        ? Color.parseColor((String) SharedState.recentList.get(1))
                        : Color.rgb(255, 102, 0);
            case 'b':
                return AppSettings.customColorScheme
                        ? Color.parseColor((String) SharedState.recentList.get(2))
                        : Color.rgb(0, 97, 255);
            case 'g':
                return AppSettings.customColorScheme
                        ? Color.parseColor((String) SharedState.recentList.get(0))
                        : Color.rgb(0, 170, 0);
            // Any other letter, including an upper-case one such as 'W', falls back to silver
            // instead of raising an exception.
            default:
                return Color.rgb(192, 192, 192);
        }
    }

    /**
     * Applies a single move token to the 54-character cube state.
     *
     * <p>Move token format: {@code <Face>[Modifier]}
     * Examples: {@code "R"}, {@code "R'"}, {@code "R2"}, etc.</p>
     *
     * <p>The state array is a char array of 54 characters indexed 0–53.</p>
     *
     * @param move  move token (e.g. "U'", "F2")
     * @param state mutable cube state (modified in place)
     */
    public static void applyMove(final String move, final char[] state) {

        // Face code 0 means no recognised face; it reaches the default branch of the switch below
        // and leaves the state untouched.
        int face = 0;

        // Only upper-case face letters are accepted, so a lower-case "r" keeps face 0 and the move
        // is ignored. An empty move throws StringIndexOutOfBoundsException here, because this
        // check sits outside the try block.
        if (move.charAt(0) == 'R'
                || move.charAt(0) == 'U'
                || move.charAt(0) == 'F'
                || move.charAt(0) == 'B'
                || move.charAt(0) == 'D'
                || move.charAt(0) == 'L') {

            char face_c = Character.toLowerCase(move.charAt(0));

            // Codes are R 1, U 2, F 3, L 4, B 5 and D 6, matching the case labels of the switch
            // below.
            if      (face_c == 'b') face = 5;
            else if (face_c == 'd') face = 6;
            else if (face_c == 'f') face = 3;
            else if (face_c == 'l') face = 4;
            else if (face_c == 'r') face = 1;
            else if (face_c == 'u') face = 2;
        }

        // The defaults give a clockwise quarter turn. This is used for a bare face letter and for
        // any second character other than ' or 2, so "Rx" acts as "R".
        int dir = 1;
        int turn = 1;

        // For a one-character move such as "U", charAt(1) throws and the catch keeps the defaults.
        // Characters after the second are never read, so "R2'" is a plain half turn.
        try {
            if (move.charAt(1) == '\'') {
                // A prime selects the counter-clockwise quarter-turn branch; for example, "R'"
                // runs the dir -1 code of case 1.
                dir  = -1;
                turn =  1;
            } else if (move.charAt(1) == '2') {
                // For a half turn, dir stays 1 and is never tested, because the turn-2 branches
                // have no direction check: two quarter turns either way reach the same state.
                dir  =  1;
                turn =  2;
            }
        } catch (IndexOutOfBoundsException ignored) {}

        // Scratch values for the cycles. temp to temp3 hold one three-sticker strip, temp13 and
        // temp14 hold a corner and an edge of the turned face, and the half-turn code uses the
        // rest.
        char temp, temp2, temp3, temp4, temp5, temp6, temp7, temp8;
        char temp9, temp10, temp11, temp12, temp13, temp14, temp15, temp16;
        char temp17, temp18, temp19, temp20;

        // Each case moves twelve stickers on the four neighbouring faces in three 4-cycles, and
        // eight stickers of the turned face in a corner 4-cycle and an edge 4-cycle. No centre
        // sticker (4, 13, 22, 31, 40, 49) is ever written.
        switch (face) {

            // ---- R face ----
            case 1:
                // Example for "R": the value at 51 moves to 8, the value at 18 to 51, the value at
                // 38 to 18, and the saved value of 8 to 38. The lines for 5 and 2 do the same one
                // sticker over.
                switch (turn) {
                    case 1:
                        if (dir == 1) {
                            temp  = state[8]; temp2 = state[5]; temp3 = state[2];
                            state[8]  = state[51]; state[5]  = state[52]; state[2]  = state[53];
                            state[51] = state[18]; state[52] = state[21]; state[53] = state[24];
                            state[18] = state[38]; state[21] = state[37]; state[24] = state[36];
                            // Writing the saved temps last closes each 4-cycle; reading and
                            // writing in any other order would overwrite a value before it is
                            // read.
                            state[38] = temp;  state[37] = temp2; state[36] = temp3;
                            // Turning the R stickers themselves: corners 9←15←17←11←9 and edges
                            // 10←12←16←14←10, with centre 13 left in place.
                            temp  = state[9];  temp2 = state[10];
                            state[9]  = state[15]; state[10] = state[12];
                            state[15] = state[17]; state[12] = state[16];
                            state[17] = state[11]; state[16] = state[14];
                            state[11] = temp;  state[14] = temp2;
                        } else if (dir == -1) {
                            // Counter-clockwise R runs the same cycles backwards: 2 takes 36, and
                            // 53 takes the saved 2. As a result, "R" followed by "R'" restores the
                            // original state.
                            temp  = state[2];  temp2 = state[5]; temp3 = state[8];
                            state[2] = state[36]; state[5] = state[37]; state[8] = state[38];
                            state[36] = state[24]; state[37] = state[21]; state[38] = state[18];
                            state[24] = state[53]; state[21] = state[52]; state[18] = state[51];
                            state[53] = temp;  state[52] = temp2; state[51] = temp3;
                            temp  = state[10]; temp2 = state[9];
                            state[10] = state[14]; state[9] = state[11];
                            state[14] = state[16]; state[11] = state[17];
                            state[16] = state[12]; state[17] = state[15];
                            state[12] = temp;  state[15] = temp2;
                        }
                        break;
                    case 2:
                        // Half turn in two phases. The first block is the clockwise quarter turn,
                        // and each chained assignment such as temp4 = state[8] = state[51] also
                        // keeps the value just moved in. The second block then gives every sticker
                        // the value two steps round its cycle.
                        temp  = state[8]; temp2 = state[5]; temp3 = state[2];
                        temp4 = state[8] = state[51]; temp5 = state[5] = state[52]; temp6 = state[2] = state[53];
                        temp7 = state[51] = state[18]; temp8 = state[52] = state[21]; temp9 = state[53] = state[24];
                        temp10 = state[18] = state[38]; temp11 = state[21] = state[37]; temp12 = state[24] = state[36];
                        state[38] = temp;  state[37] = temp2; state[36] = temp3;
                        temp13 = state[9]; temp14 = state[10];
                        temp15 = state[9]  = state[15]; temp16 = state[10] = state[12];
                        temp17 = state[15] = state[17]; temp18 = state[12] = state[16];
                        temp19 = state[17] = state[11]; temp20 = state[16] = state[14];
                        state[11] = temp13; state[14] = temp14;
                        // Example: after this block, state[8] holds the original state[18] (temp7)
                        // and state[18] holds the original state[8] (temp), so 8 and 18 swap, as
                        // do 51 and 38.
                        state[8]  = temp7;  state[5]  = temp8;  state[2]  = temp9;
                        state[51] = temp10; state[52] = temp11; state[53] = temp12;
                        state[18] = temp;   state[21] = temp2;  state[24] = temp3;
                        state[38] = temp4;  state[37] = temp5;  state[36] = temp6;
                        // On the R face itself, the half turn swaps opposite stickers: 9 with 17,
                        // 15 with 11, 10 with 16, and 12 with 14.
                        state[9]  = temp17; state[10] = temp18;
                        state[15] = temp19; state[12] = temp20;
                        state[17] = temp13; state[16] = temp14;
                        state[11] = temp15; state[14] = temp16;
                        break;
                }
                break;

            // ---- U face ----
            case 2:
                // U works on the top rows 0-2, 9-11, 18-20 and 27-29. Clockwise, 0-2 take 9-11,
                // 9-11 take 18-20, 18-20 take 27-29, and 27-29 take the saved 0-2.
                switch (turn) {
                    case 1:
                        if (dir == 1) {
                            temp  = state[2]; temp2 = state[1]; temp3 = state[0];
                            state[2] = state[11]; state[1] = state[10]; state[0] = state[9];
                            state[11] = state[20]; state[10] = state[19]; state[9] = state[18];
                            state[20] = state[29]; state[19] = state[28]; state[18] = state[27];
                            state[29] = temp;  state[28] = temp2; state[27] = temp3;
                            // U's own stickers: corners 42←44←38←36←42 and edges 39←43←41←37←39,
                            // with centre 40 left in place.
                            temp  = state[42]; temp2 = state[39];
                            state[42] = state[44]; state[39] = state[43];
                            state[44] = state[38]; state[43] = state[41];
                            state[38] = state[36]; state[41] = state[37];
                            state[36] = temp;  state[37] = temp2;
                        } else if (dir == -1) {
                            // Counter-clockwise U reverses the row cycle: 0-2 take 27-29, and 9-11
                            // take the saved 0-2.
                            temp  = state[0]; temp2 = state[1]; temp3 = state[2];
                            state[0] = state[27]; state[1] = state[28]; state[2] = state[29];
                            state[27] = state[18]; state[28] = state[19]; state[29] = state[20];
                            state[18] = state[9]; state[19] = state[10]; state[20] = state[11];
                            state[9]  = temp;  state[10] = temp2; state[11] = temp3;
                            temp  = state[42]; temp2 = state[39];
                            state[42] = state[36]; state[39] = state[37];
                            state[36] = state[38]; state[37] = state[41];
                            state[38] = state[44]; state[41] = state[43];
                            state[44] = temp;  state[43] = temp2;
                        }
                        break;
                    case 2:
                        // Same two-phase half turn as R; the net effect swaps 0-2 with 18-20 and
                        // 9-11 with 27-29, and on the face swaps 42 with 38.
                        temp  = state[2]; temp2 = state[1]; temp3 = state[0];
                        temp4 = state[2] = state[11]; temp5 = state[1] = state[10]; temp6 = state[0] = state[9];
                        temp7 = state[11] = state[20]; temp8 = state[10] = state[19]; temp9 = state[9] = state[18];
                        temp10 = state[20] = state[29]; temp11 = state[19] = state[28]; temp12 = state[18] = state[27];
                        state[29] = temp;  state[28] = temp2; state[27] = temp3;
                        temp13 = state[42]; temp14 = state[39];
                        temp15 = state[42] = state[44]; temp16 = state[39] = state[43];
                        temp17 = state[44] = state[38]; temp18 = state[43] = state[41];
                        temp19 = state[38] = state[36]; temp20 = state[41] = state[37];
                        state[36] = temp13; state[37] = temp14;
                        state[2]  = temp7;  state[1]  = temp8;  state[0]  = temp9;
                        state[11] = temp10; state[10] = temp11; state[9]  = temp12;
                        state[20] = temp;   state[19] = temp2;  state[18] = temp3;
                        state[29] = temp4;  state[28] = temp5;  state[27] = temp6;
                        state[42] = temp17; state[39] = temp18;
                        state[44] = temp19; state[43] = temp20;
                        state[38] = temp13; state[41] = temp14;
                        state[36] = temp15; state[37] = temp16;
                        break;
                }
                break;

            // ---- F face ----
            case 3:
                // F cycles the strips 38/41/44, 29/32/35, 47/50/53 and 15/12/9. Clockwise, 38
                // takes 29, 29 takes 47, 47 takes 15, and 15 takes the saved 38.
                switch (turn) {
                    case 1:
                        if (dir == 1) {
                            temp  = state[38]; temp2 = state[41]; temp3 = state[44];
                            state[38] = state[29]; state[41] = state[32]; state[44] = state[35];
                            state[29] = state[47]; state[32] = state[50]; state[35] = state[53];
                            state[47] = state[15]; state[50] = state[12]; state[53] = state[9];
                            state[15] = temp;  state[12] = temp2; state[9] = temp3;
                            // F's own stickers: corners 0←6←8←2←0 and edges 1←3←7←5←1, with centre
                            // 4 left in place.
                            temp  = state[0];  temp2 = state[1];
                            state[0] = state[6]; state[1] = state[3];
                            state[6] = state[8]; state[3] = state[7];
                            state[8] = state[2]; state[7] = state[5];
                            state[2] = temp;  state[5] = temp2;
                        } else if (dir == -1) {
                            // Counter-clockwise F: 38 takes 15, 15 takes 47, 47 takes 29, and 29
                            // takes the saved 38, while the face corners run 0←2←8←6←0.
                            temp  = state[38]; temp2 = state[41]; temp3 = state[44];
                            state[38] = state[15]; state[41] = state[12]; state[44] = state[9];
                            state[15] = state[47]; state[12] = state[50]; state[9] = state[53];
                            state[47] = state[29]; state[50] = state[32]; state[53] = state[35];
                            state[29] = temp;  state[32] = temp2; state[35] = temp3;
                            temp  = state[0];  temp2 = state[1];
                            state[0] = state[2]; state[1] = state[5];
                            state[2] = state[8]; state[5] = state[7];
                            state[8] = state[6]; state[7] = state[3];
                            state[6] = temp;  state[3] = temp2;
                        }
                        break;
                    case 2:
                        // Half turn for F; the net result swaps 38 with 47 and 29 with 15 (along
                        // with their strip partners), plus 0 with 8 and 6 with 2.
                        temp  = state[38]; temp2 = state[41]; temp3 = state[44];
                        temp4 = state[38] = state[29]; temp5 = state[41] = state[32]; temp6 = state[44] = state[35];
                        temp7 = state[29] = state[47]; temp8 = state[32] = state[50]; temp9 = state[35] = state[53];
                        temp10 = state[47] = state[15]; temp11 = state[50] = state[12]; temp12 = state[53] = state[9];
                        state[15] = temp;  state[12] = temp2; state[9] = temp3;
                        temp13 = state[0]; temp14 = state[1];
                        temp15 = state[0] = state[6]; temp16 = state[1] = state[3];
                        temp17 = state[6] = state[8]; temp18 = state[3] = state[7];
                        temp19 = state[8] = state[2]; temp20 = state[7] = state[5];
                        state[2] = temp13; state[5] = temp14;
                        state[38] = temp7;  state[41] = temp8;  state[44] = temp9;
                        state[29] = temp10; state[32] = temp11; state[35] = temp12;
                        state[47] = temp;   state[50] = temp2;  state[53] = temp3;
                        state[15] = temp4;  state[12] = temp5;  state[9]  = temp6;
                        state[0]  = temp17; state[1]  = temp18;
                        state[6]  = temp19; state[3]  = temp20;
                        state[8]  = temp13; state[7]  = temp14;
                        state[2]  = temp15; state[5]  = temp16;
                        break;
                }
                break;

            // ---- L face ----
            case 4:
                // L cycles 0/3/6, 42/43/44, 26/23/20 and 47/46/45. Clockwise, 0 takes 42, 42 takes
                // 26, 26 takes 47, and 47 takes the saved 0.
                switch (turn) {
                    case 1:
                        if (dir == 1) {
                            temp  = state[0];  temp2 = state[3]; temp3 = state[6];
                            state[0] = state[42]; state[3] = state[43]; state[6] = state[44];
                            state[42] = state[26]; state[43] = state[23]; state[44] = state[20];
                            state[26] = state[47]; state[23] = state[46]; state[20] = state[45];
                            state[47] = temp;  state[46] = temp2; state[45] = temp3;
                            // L's own stickers: corners 27←33←35←29←27 and edges 28←30←34←32←28,
                            // with centre 31 left in place.
                            temp  = state[27]; temp2 = state[28];
                            state[27] = state[33]; state[28] = state[30];
                            state[33] = state[35]; state[30] = state[34];
                            state[35] = state[29]; state[34] = state[32];
                            state[29] = temp;  state[32] = temp2;
                        } else if (dir == -1) {
                            // Counter-clockwise L reverses both cycles; for example, 6 takes 45,
                            // and 44 takes the saved 6.
                            temp  = state[6];  temp2 = state[3]; temp3 = state[0];
                            state[6] = state[45]; state[3] = state[46]; state[0] = state[47];
                            state[45] = state[20]; state[46] = state[23]; state[47] = state[26];
                            state[20] = state[44]; state[23] = state[43]; state[26] = state[42];
                            state[44] = temp;  state[43] = temp2; state[42] = temp3;
                            temp  = state[27]; temp2 = state[28];
                            state[27] = state[29]; state[28] = state[32];
                            state[29] = state[35]; state[32] = state[34];
                            state[35] = state[33]; state[34] = state[30];
                            state[33] = temp;  state[30] = temp2;
                        }
                        break;
                    case 2:
                        // Half turn for L: 0 ends with the original 26 and 42 with the original
                        // 47, while the face corners 27 and 35 swap.
                        temp  = state[0]; temp2 = state[3]; temp3 = state[6];
                        temp4 = state[0] = state[42]; temp5 = state[3] = state[43]; temp6 = state[6] = state[44];
                        temp7 = state[42] = state[26]; temp8 = state[43] = state[23]; temp9 = state[44] = state[20];
                        temp10 = state[26] = state[47]; temp11 = state[23] = state[46]; temp12 = state[20] = state[45];
                        state[47] = temp;  state[46] = temp2; state[45] = temp3;
                        temp13 = state[27]; temp14 = state[28];
                        temp15 = state[27] = state[33]; temp16 = state[28] = state[30];
                        temp17 = state[33] = state[35]; temp18 = state[30] = state[34];
                        temp19 = state[35] = state[29]; temp20 = state[34] = state[32];
                        state[29] = temp13; state[32] = temp14;
                        state[0]  = temp7;  state[3]  = temp8;  state[6]  = temp9;
                        state[42] = temp10; state[43] = temp11; state[44] = temp12;
                        state[26] = temp;   state[23] = temp2;  state[20] = temp3;
                        state[47] = temp4;  state[46] = temp5;  state[45] = temp6;
                        state[27] = temp17; state[28] = temp18;
                        state[33] = temp19; state[30] = temp20;
                        state[35] = temp13; state[34] = temp14;
                        state[29] = temp15; state[32] = temp16;
                        break;
                }
                break;

            // ---- B face ----
            case 5:
                // B cycles 36/39/42, 17/14/11, 45/48/51 and 27/30/33. Clockwise, 36 takes 17, 17
                // takes 45, 45 takes 27, and 27 takes the saved 36.
                switch (turn) {
                    case 1:
                        if (dir == 1) {
                            temp  = state[36]; temp2 = state[39]; temp3 = state[42];
                            state[36] = state[17]; state[39] = state[14]; state[42] = state[11];
                            state[17] = state[45]; state[14] = state[48]; state[11] = state[51];
                            state[45] = state[27]; state[48] = state[30]; state[51] = state[33];
                            state[27] = temp;  state[30] = temp2; state[33] = temp3;
                            // B's own stickers: corners 18←24←26←20←18 and edges 19←21←25←23←19,
                            // with centre 22 left in place.
                            temp  = state[18]; temp2 = state[19];
                            state[18] = state[24]; state[19] = state[21];
                            state[24] = state[26]; state[21] = state[25];
                            state[26] = state[20]; state[25] = state[23];
                            state[20] = temp;  state[23] = temp2;
                        } else if (dir == -1) {
                            // Counter-clockwise B: 42 takes 33, 33 takes 51, 51 takes 11, and 11
                            // takes the saved 42; the face cycles also run the other way.
                            temp  = state[42]; temp2 = state[39]; temp3 = state[36];
                            state[42] = state[33]; state[39] = state[30]; state[36] = state[27];
                            state[33] = state[51]; state[30] = state[48]; state[27] = state[45];
                            state[51] = state[11]; state[48] = state[14]; state[45] = state[17];
                            state[11] = temp;  state[14] = temp2; state[17] = temp3;
                            temp  = state[19]; temp2 = state[18];
                            state[19] = state[23]; state[18] = state[20];
                            state[23] = state[25]; state[20] = state[26];
                            state[25] = state[21]; state[26] = state[24];
                            state[21] = temp;  state[24] = temp2;
                        }
                        break;
                    case 2:
                        // Half turn for B: 36 swaps with 45 and 17 with 27, while on the face 18
                        // swaps with 26.
                        temp  = state[36]; temp2 = state[39]; temp3 = state[42];
                        temp4 = state[36] = state[17]; temp5 = state[39] = state[14]; temp6 = state[42] = state[11];
                        temp7 = state[17] = state[45]; temp8 = state[14] = state[48]; temp9 = state[11] = state[51];
                        temp10 = state[45] = state[27]; temp11 = state[48] = state[30]; temp12 = state[51] = state[33];
                        state[27] = temp;  state[30] = temp2; state[33] = temp3;
                        temp13 = state[18]; temp14 = state[19];
                        temp15 = state[18] = state[24]; temp16 = state[19] = state[21];
                        temp17 = state[24] = state[26]; temp18 = state[21] = state[25];
                        temp19 = state[26] = state[20]; temp20 = state[25] = state[23];
                        state[20] = temp13; state[23] = temp14;
                        state[36] = temp7;  state[39] = temp8;  state[42] = temp9;
                        state[17] = temp10; state[14] = temp11; state[11] = temp12;
                        state[45] = temp;   state[48] = temp2;  state[51] = temp3;
                        state[27] = temp4;  state[30] = temp5;  state[33] = temp6;
                        state[18] = temp17; state[19] = temp18;
                        state[24] = temp19; state[21] = temp20;
                        state[26] = temp13; state[25] = temp14;
                        state[20] = temp15; state[23] = temp16;
                        break;
                }
                break;

            // ---- D face ----
            case 6:
                // D works on the bottom rows 6-8, 15-17, 24-26 and 33-35. Clockwise, 6-8 take
                // 33-35, 33-35 take 24-26, 24-26 take 15-17, and 15-17 take the saved 6-8, which
                // is the opposite row direction to U.
                switch (turn) {
                    case 1:
                        if (dir == 1) {
                            temp  = state[6];  temp2 = state[7]; temp3 = state[8];
                            state[6] = state[33]; state[7] = state[34]; state[8] = state[35];
                            state[33] = state[24]; state[34] = state[25]; state[35] = state[26];
                            state[24] = state[15]; state[25] = state[16]; state[26] = state[17];
                            state[15] = temp;  state[16] = temp2; state[17] = temp3;
                            // D's own stickers: corners 47←45←51←53←47 and edges 50←46←48←52←50,
                            // with centre 49 left in place.
                            temp  = state[47]; temp2 = state[50];
                            state[47] = state[45]; state[50] = state[46];
                            state[45] = state[51]; state[46] = state[48];
                            state[51] = state[53]; state[48] = state[52];
                            state[53] = temp;  state[52] = temp2;
                        } else if (dir == -1) {
                            // Counter-clockwise D reverses the row cycle: 8 takes 17, and 35 takes
                            // the saved 8.
                            temp  = state[8];  temp2 = state[7]; temp3 = state[6];
                            state[8] = state[17]; state[7] = state[16]; state[6] = state[15];
                            state[17] = state[26]; state[16] = state[25]; state[15] = state[24];
                            state[26] = state[35]; state[25] = state[34]; state[24] = state[33];
                            state[35] = temp;  state[34] = temp2; state[33] = temp3;
                            temp  = state[50]; temp2 = state[47];
                            state[50] = state[52]; state[47] = state[53];
                            state[52] = state[48]; state[53] = state[51];
                            state[48] = state[46]; state[51] = state[45];
                            state[46] = temp;  state[45] = temp2;
                        }
                        break;
                    case 2:
                        // Half turn for D: 6-8 swap with 24-26 and 15-17 swap with 33-35.
                        temp  = state[6]; temp2 = state[7]; temp3 = state[8];
                        temp4 = state[6] = state[33]; temp5 = state[7] = state[34]; temp6 = state[8] = state[35];
                        temp7 = state[33] = state[24]; temp8 = state[34] = state[25]; temp9 = state[35] = state[26];
                        temp10 = state[24] = state[15]; temp11 = state[25] = state[16]; temp12 = state[26] = state[17];
                        state[15] = temp;  state[16] = temp2; state[17] = temp3;
                        temp13 = state[47]; temp14 = state[50];
                        temp15 = state[47] = state[45]; temp16 = state[50] = state[46];
                        temp17 = state[45] = state[51]; temp18 = state[46] = state[48];
                        temp19 = state[51] = state[53]; temp20 = state[48] = state[52];
                        state[53] = temp13; state[52] = temp14;
                        state[6]  = temp7;  state[7]  = temp8;  state[8]  = temp9;
                        state[33] = temp10; state[34] = temp11; state[35] = temp12;
                        state[24] = temp;   state[25] = temp2;  state[26] = temp3;
                        state[15] = temp4;  state[16] = temp5;  state[17] = temp6;
                        state[47] = temp17; state[50] = temp18;
                        state[45] = temp19; state[46] = temp20;
                        state[51] = temp13; state[48] = temp14;
                        state[53] = temp15; state[52] = temp16;
                        break;
                }
                break;

            // Face 0 lands here, so a move whose first letter is not a recognised face leaves the
            // array unchanged.
            default:
                // no-op for unrecognised face
                break;
        }
    }

    // ========================================================= lifecycle ========

    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        // setContentView must run before any findViewById below; without a content view, those
        // lookups return null.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cube_timer);

        // ---- action bar (hidden for immersive mode) ----
        final ActionBarCompat ab = getActionBarCompat();
        // getActionBarCompat can return null, hence the check before hiding.
        if (ab != null) ab.hide();

        // ---- immersive fullscreen ----
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);

        // Gives a dark status bar colour behind the hidden system bars.
        getWindow().setStatusBarColor(Color.parseColor("#101010"));

        // ---- keep screen on ----
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // ---- reset timer flags ----
        timerReady     = false;
        inSolve        = false;

        // ---- fonts ----
        sansationFont          = Typeface.createFromAsset(getAssets(), "fonts/Sansation-Regular.ttf");
        // Fonts load from the app's assets by path. sansationFont is kept in a field, while the
        // bold and digit fonts are used only within this method.
        final Typeface sansationBold = Typeface.createFromAsset(getAssets(), "fonts/Sansation-Bold.ttf");
        final Typeface digiFont      = Typeface.createFromAsset(getAssets(), "fonts/Digi.ttf");

        // ---- progress bar ----
        progressBar = (ProgressBar) findViewById(R.id.Progress);

        // ---- timer display text ----
        avgText   = (TextView) findViewById(R.id.avg);
        ao5Text   = (TextView) findViewById(R.id.ao5);
        ao12Text  = (TextView) findViewById(R.id.ao12);

        // ---- pads ----
        leftPad  = (ImageView) findViewById(R.id.LeftPad);
        rightPad = (ImageView) findViewById(R.id.RightPad);

        // ---- guide label ----
        guideLabel = (TextView) findViewById(R.id.GuideLabel);

        // ---- layout holders ----
        avgHolder   = (LinearLayout) findViewById(R.id.AvgHolder);
        bottomBar   = (LinearLayout) findViewById(R.id.BottomBar);
        timerHolder = (LinearLayout) findViewById(R.id.TimerHolder);
        buttonHolder= (LinearLayout) findViewById(R.id.ButtonHolder);
        leftPadHolder  = (LinearLayout) findViewById(R.id.LeftPadHolder);
        rightPadHolder = (LinearLayout) findViewById(R.id.RightPadHolder);

        // ---- top-bar action buttons ----
        final LinearLayout btnTimingMethod = (LinearLayout) findViewById(R.id.BackButton);
        // Each button gets an AnimatedTouchListener wrapping a CubeTimerAction with its own code:
        // 0 to 3 for these top buttons and 4 to 7 for the penalty buttons below. The action class
        // decides what each code does.
        btnTimingMethod.setOnTouchListener(new AnimatedTouchListener(this, new CubeTimerAction(this, 0), 2));

        final LinearLayout btnScramble = (LinearLayout) findViewById(R.id.GenerateScrambleButton);
        btnScramble.setOnTouchListener(new AnimatedTouchListener(this, new CubeTimerAction(this, 1), 2));

        final LinearLayout btnStats = (LinearLayout) findViewById(R.id.RecordsButton);
        btnStats.setOnTouchListener(new AnimatedTouchListener(this, new CubeTimerAction(this, 2), 2));

        final LinearLayout btnTutorial = (LinearLayout) findViewById(R.id.HelpButton);
        btnTutorial.setOnTouchListener(new AnimatedTouchListener(this, new CubeTimerAction(this, 3), 2));

        // Button labels are 14 sp bold, except the scramble label, which is 12 sp. That label is
        // cast to WrapWidthTextView, so the cast throws ClassCastException if the layout holds
        // another view type.
        final TextView backtext = (TextView) findViewById(R.id.backtext);
        backtext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        backtext.setTypeface(sansationBold, Typeface.BOLD);

        final WrapWidthTextView generatetext = (WrapWidthTextView) findViewById(R.id.scrambleext);
        generatetext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        generatetext.setTypeface(sansationBold, Typeface.BOLD);

        final TextView recordstext = (TextView) findViewById(R.id.recordstext);
        recordstext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        recordstext.setTypeface(sansationBold, Typeface.BOLD);

        final TextView helptext = (TextView) findViewById(R.id.helptext);
        helptext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        helptext.setTypeface(sansationBold, Typeface.BOLD);

        // ---- stat labels ----
        final TextView ao5t = (TextView) findViewById(R.id.ao5t);
        ao5t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ao5t.setTypeface(sansationBold, Typeface.BOLD);

        final TextView ao12t = (TextView) findViewById(R.id.ao12t);
        ao12t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ao12t.setTypeface(sansationBold, Typeface.BOLD);

        final TextView avgt = (TextView) findViewById(R.id.avgt);
        avgt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        avgt.setTypeface(sansationBold, Typeface.BOLD);

        ao5Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ao5Text.setTypeface(sansationBold, Typeface.BOLD);

        ao12Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ao12Text.setTypeface(sansationBold, Typeface.BOLD);

        avgText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        avgText.setTypeface(sansationBold, Typeface.BOLD);

        guideLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        guideLabel.setTypeface(sansationBold, Typeface.BOLD);

        // The penalty buttons start hidden, and resetTimerView hides them again.
        buttonHolder.setVisibility(View.GONE);

        // SRC_ATOP paints the grey only over the image's non-transparent pixels, so each pad keeps
        // its shape.
        leftPad.setColorFilter(Color.parseColor("#c9c9c9"), PorterDuff.Mode.SRC_ATOP);
        rightPad.setColorFilter(Color.parseColor("#c9c9c9"), PorterDuff.Mode.SRC_ATOP);

        // ---- penalty / reset buttons ----
        final ImageView btnReset  = (ImageView) findViewById(R.id.ResetButton);
        final ImageView btnDNF    = (ImageView) findViewById(R.id.DNFButton);
        final ImageView btnPlus2  = (ImageView) findViewById(R.id.PlusTwoButton);
        final ImageView btnDelete = (ImageView) findViewById(R.id.DeleteButton);

        btnReset.setOnTouchListener(new AnimatedTouchListener(this, new CubeTimerAction(this, 4), 2));
        btnDNF.setOnTouchListener(new AnimatedTouchListener(this, new CubeTimerAction(this, 5), 2));
        btnPlus2.setOnTouchListener(new AnimatedTouchListener(this, new CubeTimerAction(this, 6), 2));
        btnDelete.setOnTouchListener(new AnimatedTouchListener(this, new CubeTimerAction(this, 7), 2));

        // ---- digit display ----
        final TextView dot1st = (TextView) findViewById(R.id.dot1);
        // The separator dots and the three digit fields use the digital font, with the digits at
        // 53 sp.
        dot1st.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        dot1st.setTypeface(digiFont, Typeface.BOLD);

        final TextView dot2nd = (TextView) findViewById(R.id.dot2);
        dot2nd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        dot2nd.setTypeface(digiFont, Typeface.BOLD);

        minsText   = (TextView) findViewById(R.id.Mins);
        minsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 53);
        minsText.setTypeface(digiFont, Typeface.BOLD);

        secsText   = (TextView) findViewById(R.id.Secs);
        secsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 53);
        secsText.setTypeface(digiFont, Typeface.BOLD);

        millisText = (TextView) findViewById(R.id.Millis);
        millisText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 53);
        millisText.setTypeface(digiFont, Typeface.BOLD);

        // ---- timer input controller ----
        inputController = new HoldTimerController(
                this, leftPad, rightPad,
                new Dispatcher(29, this)
        );

        // After the Timer is created, action 8 is queued on the TimerHolder view, so it runs after
        // onCreate has returned rather than during it.
        timer = new Timer();

        ((LinearLayout) findViewById(R.id.TimerHolder)).post(new CubeTimerAction(this, 8));

        // Ads are set up only when ColorUtils.counterA exceeds 2 and SharedState.hasSolution is
        // false. Otherwise adManager stays null, which sends onBackPressed to its shortcut branch.
        if (ColorUtils.counterA > 2 && !SharedState.hasSolution) {
            adManager = new AdManager(this);
            // initialize receives action 14 as its callback.
            adManager.initialize(new CubeTimerAction(this, 14));
        }
    }

    // ---- "ready" state signal ----

    public final void showReadyState() {

        // timerArea, loadingBar and timerOverlay are not assigned in onCreate, so they must be set
        // before this is called. The area is disabled first so that it is inactive during the 150
        // ms fades.
        timerArea.setEnabled(false);

        loadingBar.animate().alpha(1.0f).setDuration(150);
        timerOverlay.animate().alpha(0.0f).setDuration(150);

        // Handler() binds to the calling thread's Looper, so this must run on the UI thread. The
        // 150 ms delay matches the fades, so action 20 runs as they finish.
        new Handler().postDelayed(new CubeTimerAction(this, 20), 150);
    }

    // ---- reset the timer UI ----

    public final void resetTimerView() {
        // Sets the digit fields back to 00 : 00 : 00.
        minsText.setText("00");
        secsText.setText("00");
        millisText.setText("00");

        buttonHolder.setVisibility(View.GONE);
        guideLabel.setVisibility(View.VISIBLE);
        avgHolder.setVisibility(View.VISIBLE);

        // Pad holders slide back to leftPadStartX and rightPadStartX over 450 ms, the same
        // duration as the scale and bar animations below.
        leftPadHolder.animate().x(leftPadStartX).setDuration(450).start();
        rightPadHolder.animate().x(rightPadStartX).setDuration(450).start();

        timerHolder.animate().scaleX(1.0f).scaleY(1.0f).setDuration(450).start();
        // The target is relative to the bar's current y, so each call lifts it by one more height.
        // For example, at y 1800 with height 120 it animates to 1680, and a second call goes to
        // 1560.
        bottomBar.animate().y(bottomBar.getY() - bottomBar.getHeight()).setDuration(450).start();

        // timerReady is cleared last, while inSolve is left as it is.
        timerReady = false;
    }

    // ---- record solve and update running average ----

    /**
     * Adds the last solve time to the running total and posts the new session average.
     *
     * @param plusTwo whether a +2 second penalty applies
     */
    public final void recordSolve(final boolean plusTwo) {
        // solveCount is incremented before the division, so the divisor is at least 1.
        solveCount++;
        // The sum is computed in int arithmetic before the cast. Example: 1 min 23 s 450 ms with
        // +2 gives 23000 + 60000 + 450 + 2000 = 85450 ms.
        final double solveTimeMs = (double) (solveSeconds * 1000
                + solveMinutes * 60000
                + solveMillis
                + (plusTwo ? 2000 : 0));
        totalTime += solveTimeMs;
        // Example: a previous total of 60000 ms over one solve, plus 85450, gives 145450 / 2 =
        // 72725 ms.
        final double avgMs = totalTime / (double) solveCount;
        // The average is formatted by TimesAndStatsArchive.millisToShortString and then handed to
        // the text task below.
        final String avgStr = TimesAndStatsArchive.millisToShortString(avgMs);

        // Action 11 runs at 450 ms, and the TimerTextTask with the average string and code 0 runs
        // at 600 ms, so the text task comes 150 ms after the action.
        new Handler().postDelayed(new CubeTimerAction(this, 11), 450);
        new Handler().postDelayed(new TimerTextTask(this, avgStr, 0), 600);
    }

    // ---- back navigation ----

    @Override
    public final void onBackPressed() {
        // When ads are set up, a shown interstitial consumes the press; if showInterstitial
        // returns false, the press falls through to the default handling. The shortcut check runs
        // only when adManager is null.
        if (adManager != null) {
            if (adManager.showInterstitial()) {
                return;
            }
        } else {
            if (getIntent().getBooleanExtra("FromShortcut", false)) {
                // When the activity was opened with the FromShortcut extra, back starts
                // SplashActivity flagged with FromShortcutBack and finishes this activity instead
                // of using the default back handling.
                startActivity(new Intent(getApplicationContext(), SplashActivity.class)
                        .putExtra("FromShortcutBack", true));
                finish();
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Sets the fullscreen flags from onCreate again each time the window gains focus; losing focus
     * changes nothing.
     */
    @Override
    public final void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
