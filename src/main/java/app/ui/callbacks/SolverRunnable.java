/*
 * Drives the solution list in the solve dialog, with the mode fixed by the constructor used. Mode
 * 0 disables two buttons and then does one of two things: it starts the plain solve task and
 * closes the dialog, or it locks the dialog, shows the solver panel, fades the title and preview,
 * and starts mode 1 on a new thread. Mode 1 posts view changes through runOnUiThread, turns the
 * whole cube by a rotation chosen from three characters of the state string, and reads the new
 * state. A state equal to CubeConstants.SOLVED closes the dialog and runs the rotation moves. Any
 * other state is solved, encoded and fed to a SolutionIterator, and each result becomes a row
 * until KociembaSolver.solverStopped is set.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.play_billing.p1_2;
import com.google.gson.internal.e_2;

import com.msydapps.mofang.R;

import app.cube.AlgorithmQueueRunnable;
import app.cube.CubeHelper;
import app.cube.CubeWebClient;
import app.ui.async.AsyncTaskRunner;

import kotlin.jvm.internal.Intrinsics;

import solver.CubeConstants;

import cytanex.cubex.ui.KociembaSolver;
import cytanex.cubex.ui.VCube;

import kotlin.jvm.internal.Ref;

import settings.AppSettings;

import solver.Encoder;
import solver.SolutionIterator;

import tasks.AssetReadTask;

import kotlin.text.StringsKt;

import java.util.Collection;

public final class SolverRunnable implements Runnable {

    public final VCube cube;
    public final View view;
    /**
     * Holds an AlertDialog.Builder in mode 0 and the title TextView in mode 1. run casts it by
     * mode, so the wrong type fails with ClassCastException.
     */
    public final Object builder;
    public final AlertDialog dialog;
    public final Typeface typeface;
    public final ImageView previewImage;
    /**
     * Set to 0 by the Builder constructor and to 1 by the TextView constructor. Any value other
     * than 0 takes the mode-1 branch.
     */
    public final int mode;

    public SolverRunnable(View view, VCube cube, AlertDialog dialog, AlertDialog.Builder builder, ImageView previewImage, Typeface typeface) {
        this.mode = 0;
        this.view = view;
        this.cube = cube;
        this.dialog = dialog;
        this.builder = builder;
        this.previewImage = previewImage;
        this.typeface = typeface;
    }

    /**
     * Built by mode 0 with the title view in the builder slot. The instance is then run on its own
     * thread.
     */
    public SolverRunnable(VCube cube, View view, AlertDialog dialog, Typeface typeface, TextView builder, ImageView previewImage) {
        this.mode = 1;
        this.cube = cube;
        this.view = view;
        this.dialog = dialog;
        this.typeface = typeface;
        this.builder = builder;
        this.previewImage = previewImage;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                VCube vCube = this.cube;
                final AlertDialog dialog = this.dialog;
                AlertDialog.Builder builder = (AlertDialog.Builder) this.builder;
                final View view = this.view;
                final Typeface typeface = this.typeface;
                Intrinsics.checkNotNullParameter(vCube, "this$0");
                Intrinsics.checkNotNullParameter(builder, "$editDialog");
                ((TextView) view.findViewById(R.id.AdvButton)).setEnabled(false);
                ((TextView) view.findViewById(R.id.FridButton)).setEnabled(false);
                // Unless solutions are to be listed, the plain solve task starts and the dialog
                // closes, unless the activity is already finishing.
                if (!AppSettings.listSolutions) {
                    vCube.startSolveTask(1);
                    vCube.isAnimating = false;
                    vCube.isPaused = false;
                    if (vCube.isFinishing()) {
                        return;
                    }
                    dialog.dismiss();
                    return;
                }
                // This step makes the builder and the dialog non-cancelable before the buttons are
                // hidden and the solver panel is shown.
                builder.setCancelable(false);
                dialog.setCancelable(false);
                ((TextView) view.findViewById(R.id.AdvButton)).setEnabled(false);
                ((LinearLayout) view.findViewById(R.id.ButtonHolder)).setVisibility(View.GONE);
                ((LinearLayout) view.findViewById(R.id.AdvancedSolverHolder)).setVisibility(View.VISIBLE);
                ((LinearLayout) view.findViewById(R.id.AdvancedSolverHolder)).getLayoutParams().height = (int) (vCube.getResources().getDisplayMetrics().heightPixels / 2.9d);
                final TextView title = (TextView) view.findViewById(R.id.Tit);
                title.animate().alpha(0.0f).setDuration(150L).start();
                final ImageView previewImage = this.previewImage;
                previewImage.animate().alpha(0.0f).setDuration(150L).start();
                // From here on, solving runs off the calling thread. Every view change made by
                // mode 1 is wrapped in runOnUiThread.
                new Thread(new SolverRunnable(vCube, view, dialog, typeface, title, previewImage)).start();
                return;
            default:
                VCube targetCube = this.cube;
                final AlertDialog solverDialog = this.dialog;
                TextView showMoves = (TextView) this.builder;
                final View solverView = this.view;
                Intrinsics.checkNotNullParameter(targetCube, "this$0");
                // The title update is posted first. After a 150 ms sleep, matching the 150 ms
                // fades started in mode 0, the preview update follows, and then the status text
                // gets the typeface.
                targetCube.runOnUiThread(new DeferredUiTask(showMoves, 2, targetCube));
                CubeHelper.sleep(150);
                targetCube.runOnUiThread(new DeferredUiTask(this.previewImage, 3, showMoves));
                TextView textView = (TextView) solverView.findViewById(R.id.SolverStat);
                ProgressBar progressBar = (ProgressBar) solverView.findViewById(R.id.RunningGif);
                LinearLayout linearLayout = (LinearLayout) solverView.findViewById(R.id.SolutionItemHolder);
                final Typeface solverTypeface = this.typeface;
                targetCube.runOnUiThread(new DeferredUiTask(textView, 4, solverTypeface));
                // With no controller, results stays null and the not-null check on solveState
                // below throws, so mode 1 needs a cubeController.
                CubeWebClient cubeWebClient = targetCube.cubeController;
                String[] results;
                if (cubeWebClient != null) {
                    String cubeState = cubeWebClient.fetchCubeState();
                    // pick the whole-cube rotation from the center colors before solving
                    char centerColor = cubeState.charAt(4);
                    String rotatedState = "";
                    // sideIndex picks the second character to inspect. It stays 40 for 'b' or 'g'
                    // at position 4, becomes 13 after 'w' or 'y', becomes 4 for any other
                    // character, and becomes -1 after 'o' or 'r', which finish the rotation here.
                    int sideIndex = 40;
                    String rotation = "";
                    if (centerColor != 'o') {
                        if (centerColor != 'r') {
                            if (centerColor != 'b') {
                                if (centerColor != 'w') {
                                    if (centerColor != 'y') {
                                        if (centerColor != 'g') {
                                            sideIndex = 4;
                                        }
                                    } else {
                                        rotation = "X";
                                        sideIndex = 13;
                                    }
                                } else {
                                    rotation = "X'";
                                    sideIndex = 13;
                                }
                            } else {
                                rotation = "Y2";
                            }
                        } else {
                            // For 'r', the base turn "Y" gets an X turn added according to
                            // position 13. For example, 'y' there gives "Y X", and a character
                            // other than 'y', 'w' or 'b' leaves "Y".
                            String plainTurn = "Y";
                            char topColor = cubeState.charAt(13);
                            if (topColor == 'y') {
                                rotation = "Y X";
                            } else if (topColor == 'w') {
                                rotation = "Y X'";
                            } else if (topColor == 'b') {
                                rotation = "Y X2";
                            } else {
                                rotation = plainTurn;
                            }
                            sideIndex = -1;
                        }
                    } else {
                        String primeTurn = "Y' ";
                        char topColor = cubeState.charAt(13);
                        if (topColor == 'y') {
                            rotation = primeTurn.concat("X'");
                        } else if (topColor == 'w') {
                            rotation = primeTurn.concat("X");
                        } else if (topColor == 'g') {
                            rotation = primeTurn.concat("X2");
                        } else {
                            rotation = primeTurn;
                        }
                        sideIndex = -1;
                    }
                    // Second step: at 40, 'o' appends " Z", 'w' appends " Z2", and for 'r' the
                    // rotation and " Z'" go to p1_2.k. At 13, 'b' appends " Y'", 'r' appends " Y2"
                    // and 'g' appends " Y". For example, 'b' first then 'o' at 40 gives "Y2 Z".
                    // With sideIndex 4, no character matches, so the rotation stays empty.
                    if (sideIndex != -1) {
                        char checkColor = cubeState.charAt(sideIndex);
                        if (checkColor != 'o') {
                            if (checkColor != 'b') {
                                if (checkColor != 'r') {
                                    if (checkColor != 'g') {
                                        if (checkColor == 'w' && sideIndex == 40) {
                                            rotation = rotation.concat(" Z2");
                                        }
                                    } else if (sideIndex == 13) {
                                        rotation = rotation.concat(" Y");
                                    }
                                } else {
                                    if (sideIndex == 13) {
                                        rotation = rotation.concat(" Y2");
                                    }
                                    if (sideIndex == 40) {
                                        rotation = p1_2.k(rotation, " Z'");
                                    }
                                }
                            } else if (sideIndex == 13) {
                                rotation = rotation.concat(" Y'");
                            }
                        } else if (sideIndex == 40) {
                            rotation = rotation.concat(" Z");
                        }
                    }
                    // Trimming drops the leading space that an empty start leaves, so "" followed
                    // by " Z" becomes "Z". An empty result skips the turning block entirely.
                    String algorithm = StringsKt.trim(rotation).toString();
                    if (algorithm.length() > 0) {
                        cubeWebClient.delayThen(0);
                        // solving stays true while the rotation is queued and the new state is
                        // read, and it is cleared afterwards even when nothing was turned.
                        cubeWebClient.solving = true;
                        Ref.ObjectRef flag = new Ref.ObjectRef();
                        // The move array is wrapped by e_2.a in flag and posted to the
                        // controller's activity as AlgorithmQueueRunnable mode 0.
                        flag.element = e_2.a((String[]) ((Collection) StringsKt.split(algorithm, new String[]{" "}, false, 0)).toArray(new String[0]));
                        AlgorithmQueueRunnable queueRunnable = new AlgorithmQueueRunnable(cubeWebClient, flag, 0);
                        Activity activity = cubeWebClient.cube;
                        activity.runOnUiThread(queueRunnable);
                        // The 120 ms pause comes between posting the moves and reading the state,
                        // so the read follows the queued turn.
                        CubeHelper.sleep(120);
                        rotatedState = cubeWebClient.fetchCubeState();
                        // formatMoves takes the algorithm and its move count, for example "Y X"
                        // and 2. Its result replaces flag.element and is posted with
                        // AlgorithmQueueRunnable mode 1.
                        String formatMoves = CubeHelper.formatMoves(algorithm, StringsKt.split(algorithm, new String[]{" "}, false, 0).size());
                        Intrinsics.checkNotNull(formatMoves);
                        flag.element = e_2.a((String[]) ((Collection) StringsKt.split(formatMoves, new String[]{" "}, false, 0)).toArray(new String[0]));
                        activity.runOnUiThread(new AlgorithmQueueRunnable(cubeWebClient, flag, 1));
                    }
                    cubeWebClient.solving = false;
                    // results pairs the rotation moves with the state read after them;
                    // rotatedState keeps its initial "" when no rotation was needed.
                    results = new String[]{algorithm, rotatedState};
                } else {
                    results = null;
                }
                String solveAlgorithm = results != null ? results[0] : null;
                String solveState = results != null ? results[1] : null;
                Intrinsics.checkNotNull(solveState);
                char[] solvedCube = CubeConstants.SOLVED;
                Intrinsics.checkNotNullExpressionValue(solvedCube, "SolvedCube");
                // On a state equal to SOLVED, no list is built. The dialog closes unless the
                // activity is finishing, and the rotation moves are run through runAlgorithm when
                // a controller is still present.
                if (Intrinsics.areEqual(solveState, new String(solvedCube))) {
                    if (!targetCube.isFinishing()) {
                        solverDialog.dismiss();
                    }
                    if (solveAlgorithm == null) {
                        return;
                    }
                    String[] moves = (String[]) ((Collection) StringsKt.split(solveAlgorithm, new String[]{" "}, false, 0)).toArray(new String[0]);
                    if (moves != null) {
                        CubeWebClient controller = targetCube.cubeController;
                        if (controller == null) {
                            return;
                        }
                        controller.runAlgorithm(moves, false, true);
                    }
                    return;
                }
                CubeWebClient solverClient = targetCube.cubeController;
                // Without a controller, facelets is null when it is handed to Encoder.encode.
                String facelets = solverClient != null ? solverClient.solve(solveState, 2) : null;
                // solverStopped is static and is set to true inside the loop, so it is reset here
                // or a previous run would end this loop before its first round.
                KociembaSolver.solverStopped = false;
                String encoded = Encoder.encode(facelets);
                SolutionIterator solutionIterator = new SolutionIterator();
                // 25 and 1000000 are the limits for the first solve call. Later rounds come from
                // nextSolution, which takes no arguments.
                int maxLength = 25;
                int attempts = 0;
                // each round asks for a solution shorter than the last one until the solver stops
                while (!KociembaSolver.solverStopped) {
                    // Each round inflates a fresh row. The row, its parts and the holder are
                    // passed to CubeViewInitRunnable, which runs on the UI thread.
                    View inflate = LayoutInflater.from(targetCube).inflate(R.layout.v_cube_solution_item, null);
                    final TextView nameView = (TextView) inflate.findViewById(R.id.Name);
                    nameView.setTypeface(Typeface.create(solverTypeface, Typeface.BOLD));
                    nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                    final ImageView imageView = (ImageView) inflate.findViewById(R.id.PreviewButton);
                    LinearLayout clicker = (LinearLayout) inflate.findViewById(R.id.Clicker);
                    String solution;
                    String expression;
                    if (attempts == 0) {
                        solution = solutionIterator.solve(encoded, maxLength, 1000000L);
                        expression = "solution(...)";
                    } else {
                        solution = solutionIterator.nextSolution();
                        expression = "next(...)";
                    }
                    // A null result from either call fails this check and ends the thread with an
                    // exception.
                    Intrinsics.checkNotNullExpressionValue(solution, expression);
                    attempts++;
                    // Double spaces are collapsed in one pass before trimming, so "R  U2 " becomes
                    // "R U2".
                    String cleaned = StringsKt.trim(StringsKt.replace(solution, "  ", " ", false)).toString();
                    Intrinsics.checkNotNullParameter(cleaned, "<this>");
                    // Any result containing "Error" posts AsyncTaskRunner code 15 with the status
                    // text and progress bar, then sets the flag that ends the loop.
                    if (StringsKt.indexOf(cleaned, "Error", 0, false) >= 0) {
                        targetCube.runOnUiThread(new AsyncTaskRunner(textView, targetCube, progressBar, 15));
                        KociembaSolver.solverStopped = true;
                    } else {
                        // The move count is the number of single-space tokens, so "R U2 F'" counts
                        // 3. That count is shown on the row and passed to formatMoves.
                        int size = StringsKt.split(cleaned, new String[]{" "}, false, 0).size();
                        targetCube.runOnUiThread(new AssetReadTask(nameView, size, targetCube, 6));
                        String formatted = CubeHelper.formatMoves(cleaned, size);
                        CubeViewInitRunnable initRunnable = new CubeViewInitRunnable(imageView, formatted, clicker, nameView, linearLayout, inflate, targetCube, solveAlgorithm, solverDialog);
                        targetCube.runOnUiThread(initRunnable);
                        maxLength = size - 1;
                    }
                    // Every round, including the one that reports an error, ends with a 400 ms
                    // pause before the flag is checked again.
                    CubeHelper.sleep(400);
                }
                return;
        }
    }
}
