/*
 * Static helpers for a cube-solving app; nothing is kept between calls except two pattern maps
 * built when the class loads. The largest routine takes a 54-character facelet string and tries
 * every mix of quarter turns of its six nine-character blocks. It returns the first variant the
 * solver accepts. Two move-string routines turn a space-separated solver result into its inverse
 * by reversing the order and flipping each move's prime. The rest wrap Android chores: copying an
 * asset to a file, pausing, resolving pattern names and fonts, a pattern-already-saved dialog and
 * a short vibration.
 */
package app.cube;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.ads.gq0;
import com.msydapps.mofang.R;

import app.puzzle.PuzzlePatternMap;
import base.BaseActivity;
import app.base.SolveController;
import listener.DialogDismissListener;
import vibration.VibrationPattern;
import solver.CubeState;
import util.PathUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class CubeHelper {

    /**
     * Created once when the class loads and shared by every caller; the two differ only in the
     * number passed to PuzzlePatternMap.
     */
    public static final PuzzlePatternMap STYLE_ONE = new PuzzlePatternMap(1);
    public static final PuzzlePatternMap STYLE_TWO = new PuzzlePatternMap(2);

    // Tries every combination of face rotations until the solver accepts the state.
    public static String findSolution(String input) {
        // Six counters, one per nine-character block, each giving its block 0 to 3 quarter turns.
        // i6 (indices 0–8) changes fastest and i1 (45–53) slowest, so at most 4^6 = 4096
        // candidates are tried, the first being the input untouched.
        for (int i1 = 0; i1 < 4; i1++) {
            for (int i2 = 0; i2 < 4; i2++) {
                for (int i3 = 0; i3 < 4; i3++) {
                    for (int i4 = 0; i4 < 4; i4++) {
                        for (int i5 = 0; i5 < 4; i5++) {
                            for (int i6 = 0; i6 < 4; i6++) {
                                // A fresh copy of the input on every pass, so turns never carry
                                // over between candidates; a turn that reaches past the end of a
                                // shorter input throws ArrayIndexOutOfBoundsException.
                                char[] cm = input.toCharArray();
                                // Read indices 0–8 as a row-major 3x3 grid. Value 1 is one quarter
                                // turn: 0 takes 6's value, 6 takes 8's, 8 takes 2's and 2 takes
                                // 0's, while edge 1 takes 3's, 3 takes 7's, 7 takes 5's and 5
                                // takes 1's. Value 2 is that turn done twice, 3 is the opposite
                                // turn and 0 changes nothing. Index 4, the centre, never moves.
                                if (i6 != 1) {
                                    if (i6 != 2) {
                                        if (i6 == 3) {
                                            // Opposite quarter turn: 0 takes 2's value, 2 takes
                                            // 8's, 8 takes 6's and 6 takes 0's; i and j hold the
                                            // two cells overwritten first.
                                            char i = cm[0];
                                            char j = cm[1];
                                            cm[0] = cm[2];
                                            cm[1] = cm[5];
                                            cm[2] = cm[8];
                                            cm[5] = cm[7];
                                            cm[8] = cm[6];
                                            cm[7] = cm[3];
                                            cm[6] = i;
                                            cm[3] = j;
                                        }
                                    } else {
                                        // Half turn done as two passes of the value-1 turn; the
                                        // net effect swaps opposite cells: 0 with 8, 2 with 6, 1
                                        // with 7 and 3 with 5.
                                        char i = cm[0];
                                        char j = cm[1];
                                        cm[0] = cm[6];
                                        cm[1] = cm[3];
                                        cm[6] = cm[8];
                                        cm[3] = cm[7];
                                        cm[8] = cm[2];
                                        cm[7] = cm[5];
                                        cm[2] = i;
                                        cm[5] = j;
                                        // i and j are read again because the first pass moved
                                        // those cells; reusing the old pair would put the wrong
                                        // values into 2 and 5.
                                        i = cm[0];
                                        j = cm[1];
                                        cm[0] = cm[6];
                                        cm[1] = cm[3];
                                        cm[6] = cm[8];
                                        cm[3] = cm[7];
                                        cm[8] = cm[2];
                                        cm[7] = cm[5];
                                        cm[2] = i;
                                        cm[5] = j;
                                    }
                                } else {
                                    char i = cm[0];
                                    char j = cm[1];
                                    cm[0] = cm[6];
                                    cm[1] = cm[3];
                                    cm[6] = cm[8];
                                    cm[3] = cm[7];
                                    cm[8] = cm[2];
                                    cm[7] = cm[5];
                                    cm[2] = i;
                                    cm[5] = j;
                                }
                                // Indices 9–17, centre 13, use the same three turns shifted by 9;
                                // for value 1, 9 takes 15's value and 11 takes 9's.
                                if (i5 != 1) {
                                    if (i5 != 2) {
                                        if (i5 == 3) {
                                            // Saves 10 before 9, but the cycles match the opposite
                                            // turn of the first block: 9 ends with 11's value and
                                            // 12 with 10's.
                                            char i = cm[10];
                                            char j = cm[9];
                                            cm[10] = cm[14];
                                            cm[9] = cm[11];
                                            cm[14] = cm[16];
                                            cm[11] = cm[17];
                                            cm[16] = cm[12];
                                            cm[17] = cm[15];
                                            cm[12] = i;
                                            cm[15] = j;
                                        }
                                    } else {
                                        char i = cm[9];
                                        char j = cm[10];
                                        cm[9] = cm[15];
                                        cm[10] = cm[12];
                                        cm[15] = cm[17];
                                        cm[12] = cm[16];
                                        cm[17] = cm[11];
                                        cm[16] = cm[14];
                                        cm[11] = i;
                                        cm[14] = j;
                                        i = cm[9];
                                        j = cm[10];
                                        cm[9] = cm[15];
                                        cm[10] = cm[12];
                                        cm[15] = cm[17];
                                        cm[12] = cm[16];
                                        cm[17] = cm[11];
                                        cm[16] = cm[14];
                                        cm[11] = i;
                                        cm[14] = j;
                                    }
                                } else {
                                    char i = cm[9];
                                    char j = cm[10];
                                    cm[9] = cm[15];
                                    cm[10] = cm[12];
                                    cm[15] = cm[17];
                                    cm[12] = cm[16];
                                    cm[17] = cm[11];
                                    cm[16] = cm[14];
                                    cm[11] = i;
                                    cm[14] = j;
                                }
                                // Indices 18–26, centre 22, shifted by 18; for value 1, 18 takes
                                // 24's value and 20 takes 18's.
                                if (i4 != 1) {
                                    if (i4 != 2) {
                                        if (i4 == 3) {
                                            char i = cm[19];
                                            char j = cm[18];
                                            cm[19] = cm[23];
                                            cm[18] = cm[20];
                                            cm[23] = cm[25];
                                            cm[20] = cm[26];
                                            cm[25] = cm[21];
                                            cm[26] = cm[24];
                                            cm[21] = i;
                                            cm[24] = j;
                                        }
                                    } else {
                                        char i = cm[18];
                                        char j = cm[19];
                                        cm[18] = cm[24];
                                        cm[19] = cm[21];
                                        cm[24] = cm[26];
                                        cm[21] = cm[25];
                                        cm[26] = cm[20];
                                        cm[25] = cm[23];
                                        cm[20] = i;
                                        cm[23] = j;
                                        i = cm[18];
                                        j = cm[19];
                                        cm[18] = cm[24];
                                        cm[19] = cm[21];
                                        cm[24] = cm[26];
                                        cm[21] = cm[25];
                                        cm[26] = cm[20];
                                        cm[25] = cm[23];
                                        cm[20] = i;
                                        cm[23] = j;
                                    }
                                } else {
                                    char i = cm[18];
                                    char j = cm[19];
                                    cm[18] = cm[24];
                                    cm[19] = cm[21];
                                    cm[24] = cm[26];
                                    cm[21] = cm[25];
                                    cm[26] = cm[20];
                                    cm[25] = cm[23];
                                    cm[20] = i;
                                    cm[23] = j;
                                }
                                // Indices 27–35, centre 31, shifted by 27; for value 1, 27 takes
                                // 33's value and 29 takes 27's.
                                if (i3 != 1) {
                                    if (i3 != 2) {
                                        if (i3 == 3) {
                                            char i = cm[27];
                                            char j = cm[28];
                                            cm[27] = cm[29];
                                            cm[28] = cm[32];
                                            cm[29] = cm[35];
                                            cm[32] = cm[34];
                                            cm[35] = cm[33];
                                            cm[34] = cm[30];
                                            cm[33] = i;
                                            cm[30] = j;
                                        }
                                    } else {
                                        char i = cm[27];
                                        char j = cm[28];
                                        cm[27] = cm[33];
                                        cm[28] = cm[30];
                                        cm[33] = cm[35];
                                        cm[30] = cm[34];
                                        cm[35] = cm[29];
                                        cm[34] = cm[32];
                                        cm[29] = i;
                                        cm[32] = j;
                                        i = cm[27];
                                        j = cm[28];
                                        cm[27] = cm[33];
                                        cm[28] = cm[30];
                                        cm[33] = cm[35];
                                        cm[30] = cm[34];
                                        cm[35] = cm[29];
                                        cm[34] = cm[32];
                                        cm[29] = i;
                                        cm[32] = j;
                                    }
                                } else {
                                    char i = cm[27];
                                    char j = cm[28];
                                    cm[27] = cm[33];
                                    cm[28] = cm[30];
                                    cm[33] = cm[35];
                                    cm[30] = cm[34];
                                    cm[35] = cm[29];
                                    cm[34] = cm[32];
                                    cm[29] = i;
                                    cm[32] = j;
                                }
                                // Indices 36–44, centre 40. The assignments start at 42 and 39
                                // instead of the block's first cell, yet value 1 is the same turn:
                                // 36 ends with 42's value and 42 with 44's.
                                if (i2 != 1) {
                                    if (i2 != 2) {
                                        if (i2 == 3) {
                                            char i = cm[42];
                                            char j = cm[39];
                                            cm[42] = cm[36];
                                            cm[39] = cm[37];
                                            cm[36] = cm[38];
                                            cm[37] = cm[41];
                                            cm[38] = cm[44];
                                            cm[41] = cm[43];
                                            cm[44] = i;
                                            cm[43] = j;
                                        }
                                    } else {
                                        char i = cm[42];
                                        char j = cm[39];
                                        cm[42] = cm[44];
                                        cm[39] = cm[43];
                                        cm[44] = cm[38];
                                        cm[43] = cm[41];
                                        cm[38] = cm[36];
                                        cm[41] = cm[37];
                                        cm[36] = i;
                                        cm[37] = j;
                                        i = cm[42];
                                        j = cm[39];
                                        cm[42] = cm[44];
                                        cm[39] = cm[43];
                                        cm[44] = cm[38];
                                        cm[43] = cm[41];
                                        cm[38] = cm[36];
                                        cm[41] = cm[37];
                                        cm[36] = i;
                                        cm[37] = j;
                                    }
                                } else {
                                    char i = cm[42];
                                    char j = cm[39];
                                    cm[42] = cm[44];
                                    cm[39] = cm[43];
                                    cm[44] = cm[38];
                                    cm[43] = cm[41];
                                    cm[38] = cm[36];
                                    cm[41] = cm[37];
                                    cm[36] = i;
                                    cm[37] = j;
                                }
                                // Indices 45–53, centre 49; value 1 starts at 47 and 50 but is
                                // again the same turn, e.g. 45 ends with 51's value and 47 with
                                // 45's.
                                if (i1 != 1) {
                                    if (i1 != 2) {
                                        if (i1 == 3) {
                                            char i = cm[50];
                                            char j = cm[47];
                                            cm[50] = cm[52];
                                            cm[47] = cm[53];
                                            cm[52] = cm[48];
                                            cm[53] = cm[51];
                                            cm[48] = cm[46];
                                            cm[51] = cm[45];
                                            cm[46] = i;
                                            cm[45] = j;
                                        }
                                    } else {
                                        char i = cm[47];
                                        char j = cm[50];
                                        cm[47] = cm[45];
                                        cm[50] = cm[46];
                                        cm[45] = cm[51];
                                        cm[46] = cm[48];
                                        cm[51] = cm[53];
                                        cm[48] = cm[52];
                                        cm[53] = i;
                                        cm[52] = j;
                                        i = cm[47];
                                        j = cm[50];
                                        cm[47] = cm[45];
                                        cm[50] = cm[46];
                                        cm[45] = cm[51];
                                        cm[46] = cm[48];
                                        cm[51] = cm[53];
                                        cm[48] = cm[52];
                                        cm[53] = i;
                                        cm[52] = j;
                                    }
                                } else {
                                    char i = cm[47];
                                    char j = cm[50];
                                    cm[47] = cm[45];
                                    cm[50] = cm[46];
                                    cm[45] = cm[51];
                                    cm[46] = cm[48];
                                    cm[51] = cm[53];
                                    cm[48] = cm[52];
                                    cm[53] = i;
                                    cm[52] = j;
                                }
                                // Every candidate costs a new CubeState and a full solve, so input
                                // that no turn mix fixes runs 4096 solves before returning null.
                                String solution = new String(cm);
                                CubeState state = new CubeState();
                                state.facelets = solution.toCharArray();
                                state.solve();
                                // The caller gets the turned facelet string, not the solver's
                                // moves; the CubeState is dropped.
                                if (state.hasSolution) {
                                    return solution;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when none of the 4096 candidates set hasSolution.
        return null;
    }

    /**
     * Copies asset str to a file named by joining fnam, a slash and str with PathUtils.concat;
     * FileOutputStream replaces any file already at that path.
     */
    public static void copyAsset(Context context, String str, String fnam) throws IOException {
        String outFileName = PathUtils.concat(fnam, "/", str);
        // Try-with-resources closes both streams even when opening, reading or writing throws; the
        // IOException, including one for a missing asset, still reaches the caller.
        try (InputStream inputStream = context.getAssets().open(str);
             OutputStream fileOutputStream = new FileOutputStream(outFileName)) {
            byte[] buf = new byte[1024];
            int len;
            // Moves at most 1024 bytes per pass; read returns -1 at end of stream, which ends the
            // loop.
            while ((len = inputStream.read(buf)) > 0) {
                fileOutputStream.write(buf, 0, len);
            }
            fileOutputStream.flush();
        }
    }

    /**
     * The value goes straight to Thread.sleep, which counts milliseconds, so sleep(500) waits half
     * a second. An interrupt ends the wait early and is only printed, not passed on.
     */
    public static void sleep(int sec) {
        try {
            Thread.sleep(sec);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns pattern indices 0–24 into localized names from string resources, e.g. 6 gives
     * R.string.cross and 24 gives R.string.the_superflip.
     */
    public static String getPatternName(Context c, int i) {
        int j;
        switch (i) {
            case 0:
                j = R.string.checkerboard;
                break;
            case 1:
                j = R.string.checkerboard2;
                break;
            case 2:
                j = R.string.facing_checkerboards;
                break;
            case 3:
                j = R.string.wire;
                break;
            case 4:
                j = R.string.spiral;
                break;
            case 5:
                j = R.string.stripes;
                break;
            case 6:
                j = R.string.cross;
                break;
            case 7:
                j = R.string.cross2;
                break;
            case 8:
                j = R.string.cube_in_cube;
                break;
            case 9:
                j = R.string.cube_in_cube_in_cube;
                break;
            case 10:
                j = R.string.anaconda;
                break;
            case 11:
                j = R.string.python;
                break;
            case 12:
                j = R.string.four_spots;
                break;
            case 13:
                j = R.string.six_spots;
                break;
            case 14:
                j = R.string.twister;
                break;
            case 15:
                j = R.string.tetris;
                break;
            case 16:
                j = R.string.black_mamba;
                break;
            case 17:
                j = R.string.green_mamba;
                break;
            case 18:
                j = R.string.six_ts;
                break;
            case 19:
                j = R.string.twisted_peaks;
                break;
            case 20:
                j = R.string.exchanged_peaks;
                break;
            case 21:
                j = R.string.chicken_feet;
                break;
            case 22:
                j = R.string.duck_feet;
                break;
            case 23:
                j = R.string.pillars;
                break;
            case 24:
                j = R.string.the_superflip;
                break;
            // Any other index, negative ones included, returns this fixed literal without reading
            // resources.
            default:
                return "Ay";
        }
        return c.getString(j);
    }

    /**
     * Inverts the first solutionLength moves: it walks the space-split tokens from last to first
     * and flips each with normalizeMove. For "R U2 F'" and 3, i=2 gives F, i=1 gives U2 and i=0
     * gives R'. The result is "F U2 R' ", which ends in a space whenever it is not empty.
     */
    public static String formatMoves(String solution, int solutionLength) {
        try {
            String[] moves = solution.split(" ");
            StringBuilder moveString = new StringBuilder();
            // A solutionLength of 0 or less skips the loop and returns an empty string; tokens
            // past solutionLength are ignored.
            for (int i = solutionLength - 1; i > -1; i--) {
                // trim strips whitespace around a token, but an empty token stays empty.
                String move = moves[i].trim();
                move = normalizeMove(move);
                moveString.append(move).append(" ");
            }
            return moveString.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Flips one move. A lone letter gains a prime ("R" becomes "R'"), and a move whose second
     * character is a prime keeps only its first ("R'" becomes "R"). Anything else, such as "U2",
     * is returned as is. An empty string throws from charAt(1).
     */
    public static String normalizeMove(String move) {
        if ((move.length() == 1)) {
            move = move + "'";
        } else if (move.charAt(1) == '\'') {
            move = String.valueOf(move.charAt(0));
        }
        return move;
    }

    /**
     * Loads both Sansation faces from assets on each call, then applies the bold or the regular
     * one by the flag; size is in sp, so it scales with the user's font-size setting.
     */
    public static void applyFont(Context context, TextView tv, int size, boolean bold) {
        Typeface boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/Sansation-Bold.ttf");
        Typeface regularFont = Typeface.createFromAsset(context.getAssets(), "fonts/Sansation-Regular.ttf");
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        tv.setTypeface(bold ? boldFont : regularFont);
    }

    /**
     * Shows a one-button notice that patternName is already saved, built on the
     * invalid_man_input_alert layout, with the given typeface in bold on the title, message and
     * button.
     */
    public static void showPatternExistsDialog(final BaseActivity activity, Typeface typeface, String patternName) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated without a parent; the dialog built below hosts the view.
        View dialogView = inflater.inflate(R.layout.invalid_man_input_alert, null);
        gq0 builder = new gq0(activity);
        builder.o(dialogView);
        final SolveController dialog = builder.i();
        // Transparent window background, so only the inflated layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView title = dialogView.findViewById(R.id.Tit);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setTypeface(typeface, Typeface.BOLD);
        title.setText(activity.getString(R.string.pattern_exists));
        TextView message = dialogView.findViewById(R.id.Message);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setTypeface(typeface, Typeface.BOLD);
        // For "Cross" this reads as the already_saved string followed by " 'Cross'.".
        message.setText(activity.getString(R.string.already_saved) + " '" + patternName + "'.");
        TextView button = dialogView.findViewById(R.id.Butt2);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setTypeface(typeface, Typeface.BOLD);
        button.setOnClickListener(new DialogDismissListener(activity, dialog));
        // Skips show() while the activity is finishing, since adding a window for a finishing
        // activity can fail with a bad-token error.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Does nothing when the system gives no vibrator service. API 26 and later take the effect
     * built by VibrationPattern; earlier releases use the older millisecond call, a 50 ms buzz.
     */
    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationPattern.createEffect());
            } else {
                vibrator.vibrate(50);
            }
        }
    }

}
