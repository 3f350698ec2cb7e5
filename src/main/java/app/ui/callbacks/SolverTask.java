/*
 * Drives the KociembaSolver solution screen in steps chosen by mode. Mode 1 is a loop that sleeps
 * and posts UI work, so it has to run off the UI thread. Each round it posts mode 2 to add a
 * placeholder row, asks the solver for a first or next solution, and posts mode 3 to stop that
 * row's GIF. It then records the result, or on an Error text posts mode 4 and ends. The steps
 * share state through KociembaSolver fields such as pendingText, moveCount, gifView and the static
 * solverStopped flag, so the UI steps read values the loop has just written.
 */
package app.ui.callbacks;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.msydapps.mofang.R;

import app.assets.TaskRunnable;
import cytanex.cubex.ui.KociembaSolver;
import cytanex.cubex.utils.gifimageview.GifImageView;

import java.io.IOException;
import java.io.InputStream;

public final class SolverTask implements Runnable {
    public SolverTask(KociembaSolver kociembaSolver, int i) {
        this.mode = i;
        this.solver = kociembaSolver;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        KociembaSolver kociembaSolver = this.solver;
        switch (i) {
            case 0:
                boolean z = KociembaSolver.solverStopped;
                kociembaSolver.onBackPressed();
                return;
            case 1:
                boolean z2 = KociembaSolver.solverStopped;
                kociembaSolver.getClass();
                // The loop ends only when solverStopped becomes true, which this method does on an
                // Error result. The flag is checked once per round, so a stop takes effect only
                // after the current solve call returns.
                KociembaSolver.solverStopped = false;
                while (!KociembaSolver.solverStopped) {
                    kociembaSolver.runOnUiThread(new SolverTask(kociembaSolver, 2));
                    // While moveCount is 0 a fresh search starts on solutionText with the
                    // arguments 22 and 1000000L, and later rounds call nextSolution. moveCount
                    // thus also counts the solutions found.
                    kociembaSolver.pendingText = kociembaSolver.moveCount == 0 ? kociembaSolver.solver.solve(kociembaSolver.solutionText, 22, 1000000L) : kociembaSolver.solver.nextSolution();
                    // Makes one pass over double spaces and trims the ends. "R  U " becomes "R U",
                    // but three spaces shrink only to two.
                    kociembaSolver.pendingText = kociembaSolver.pendingText.replace("  ", " ").trim();
                    // Posted only once pendingText is ready, so the GIF of the row added by mode 2
                    // keeps playing while the solver works.
                    kociembaSolver.runOnUiThread(new SolverTask(kociembaSolver, 3));
                    try {
                        // Spaces rounds 250 ms apart. An interrupt is only printed, and the loop
                        // carries on.
                        Thread.sleep(250L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // A result containing Error ends the search: mode 4 replaces the pending row,
                    // and the flag stops the loop. Otherwise TaskRunnable mode 16 shows the text
                    // and foundSolutions keeps it.
                    if (!kociembaSolver.pendingText.contains("Error")) {
                        kociembaSolver.moveCount++;
                        String str = kociembaSolver.pendingText;
                        kociembaSolver.runOnUiThread(new TaskRunnable(kociembaSolver, 16, str));
                        kociembaSolver.foundSolutions.add(kociembaSolver.pendingText);
                        int length = kociembaSolver.pendingText.split(" ").length;
                    } else {
                        kociembaSolver.runOnUiThread(new SolverTask(kociembaSolver, 4));
                        KociembaSolver.solverStopped = true;
                    }
                }
                return;
            // Mode 2 inflates a solution_item row, plays gifs/box.gif in it and styles its labels.
            // It inserts the row at index 0 so the newest row sits on top. It then points
            // contentView, the four holders, gifView and statusView at this row, replacing the
            // previous row's references.
            case 2:
                boolean z3 = KociembaSolver.solverStopped;
                View inflate = LayoutInflater.from(kociembaSolver.getApplicationContext()).inflate(R.layout.solution_item, (ViewGroup) null);
                Typeface createFromAsset = Typeface.createFromAsset(kociembaSolver.getAssets(), "fonts/Sansation-Bold.ttf");
                GifImageView gifImageView = (GifImageView) inflate.findViewById(R.id.ksGif);
                try {
                    InputStream open = kociembaSolver.getAssets().open("gifs/box.gif");
                    byte[] bArr = new byte[open.available()];
                    open.read(bArr);
                    gifImageView.setBytes(bArr);
                    gifImageView.playing = true;
                    gifImageView.start();
                    open.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                TextView textView = (TextView) inflate.findViewById(R.id.SolverStatusTest);
                textView.setTypeface(createFromAsset);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                TextView textView2 = (TextView) inflate.findViewById(R.id.MovesLabel);
                textView2.setTypeface(createFromAsset);
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                TextView textView3 = (TextView) inflate.findViewById(R.id.CopyLabel);
                textView3.setTypeface(createFromAsset);
                textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                TextView textView4 = (TextView) inflate.findViewById(R.id.PreviewLabel);
                textView4.setTypeface(createFromAsset);
                textView4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                TextView textView5 = (TextView) inflate.findViewById(R.id.SolveLabel);
                textView5.setTypeface(createFromAsset);
                textView5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                // The digging text appears only on the first row, while moveCount is still 0.
                if (kociembaSolver.moveCount == 0) {
                    textView.setText(kociembaSolver.getResources().getString(R.string.digging));
                }
                kociembaSolver.solutionItemHolder.addView(inflate, 0);
                kociembaSolver.contentView = inflate;
                kociembaSolver.firstHolder = (LinearLayout) inflate.findViewById(R.id.CopyButton);
                kociembaSolver.secondHolder = (LinearLayout) kociembaSolver.contentView.findViewById(R.id.PreviewButton);
                kociembaSolver.thirdHolder = (LinearLayout) kociembaSolver.contentView.findViewById(R.id.SolveButton);
                kociembaSolver.fourthHolder = (LinearLayout) kociembaSolver.contentView.findViewById(R.id.ItemsHolder);
                kociembaSolver.gifView = (GifImageView) kociembaSolver.contentView.findViewById(R.id.ksGif);
                kociembaSolver.statusView = (TextView) kociembaSolver.contentView.findViewById(R.id.SolverStatusTest);
                return;
            // Mode 3 stops gifView in two passes: first halting playback and its thread, then also
            // clearing rendering and posting clearTask on the view's handler. Any exception is
            // printed and ignored, for example when gifView is still null because mode 2 has not
            // run yet.
            case 3:
                boolean z4 = KociembaSolver.solverStopped;
                kociembaSolver.getClass();
                try {
                    GifImageView gifImageView2 = kociembaSolver.gifView;
                    gifImageView2.playing = false;
                    Thread thread = gifImageView2.animationThread;
                    if (thread != null) {
                        thread.interrupt();
                        gifImageView2.animationThread = null;
                    }
                    GifImageView gifImageView3 = kociembaSolver.gifView;
                    gifImageView3.rendering = false;
                    gifImageView3.clearPending = true;
                    gifImageView3.playing = false;
                    Thread thread2 = gifImageView3.animationThread;
                    if (thread2 != null) {
                        thread2.interrupt();
                        gifImageView3.animationThread = null;
                    }
                    gifImageView3.handler.post(gifImageView3.clearTask);
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            // Mode 4 shows solver_stopped if solved is set, otherwise optimal_found. It removes
            // the first child of brilliantLayout and the pending row at index 0, then puts a
            // full-width black divider 1 dp tall in its place; on a density-3 screen that divider
            // is 3 px.
            default:
                TextView textView6 = kociembaSolver.solverStatView;
                textView6.setText(kociembaSolver.solved ? kociembaSolver.getResources().getString(R.string.solver_stopped) : kociembaSolver.getResources().getString(R.string.optimal_found));
                kociembaSolver.brilliantLayout.removeViewAt(0);
                kociembaSolver.solutionItemHolder.removeViewAt(0);
                View view = new View(kociembaSolver.getApplicationContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(-1, (int) TypedValue.applyDimension(1, 1.0f, kociembaSolver.getResources().getDisplayMetrics())));
                view.setBackgroundColor(-16777216);
                kociembaSolver.solutionItemHolder.addView(view, 0);
                return;
        }
    }

    public final int mode;
    public final KociembaSolver solver;
}
