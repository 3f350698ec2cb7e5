/*
 * Runs one step of the solve screen's autoplay and completion flow, chosen by an action code. Code
 * 0 starts a background thread running code 2, which posts code 5 (one step forward) to the UI
 * thread and sleeps once per move, then posts code 6. Code 6 either ends playback and schedules
 * the completion dialog (code 3) once, or shows the paused state. Code 4 loads an interstitial
 * whose callback runs code 7, which finishes the activity. The instances share state through
 * SolveUI fields: autoplayThread, autoPlaying, completionShown and moveIndex.
 */
package app.ui.callbacks;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.ads.mediation.d_2;
import com.google.android.gms.internal.ads.gq0;
import com.msydapps.mofang.R;

import app.assets.TaskRunnable;
import app.cube.AnimatedTouchListener;
import cytanex.cubex.ui.SolveUI;
import cytanex.cubex.utils.gifimageview.GifImageView;
import app.base.SolveController;
import settings.AppSettings;

import java.io.IOException;
import java.io.InputStream;

public final class SolveUiAction implements Runnable {

    /**
     * Codes 0 to 7 have their own cases; any other value falls to the default case, which calls
     * startPlay(null).
     */
    public final int action;
    public final SolveUI solveUi;

    public SolveUiAction(SolveUI ui, int action) {
        this.action = action;
        this.solveUi = ui;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                SolveUI activity = solveUi;
                // The playback loop sleeps between moves, so it runs on its own thread instead of
                // blocking the UI thread. A loop still running (pause, then play within one wait)
                // goes on, so no second one is started.
                if (activity.autoplayThread == null || !activity.autoplayThread.isAlive()) {
                    // The new thread runs a separate instance with code 2, the playback loop
                    // below.
                    activity.autoplayThread = new Thread(new SolveUiAction(activity, 2));
                    activity.autoplayThread.start();
                }
                return;
            }
            case 1:
                solveUi.onBackPressed();
                return;
            case 2:
                // Steps through the solution until it is paused or the last move is reached;
                // double moves ("...2") wait twice as long.
                while (solveUi.nextMoveButton.isEnabled()) {
                    // autoPlaying is read again on every pass, so clearing it elsewhere stops the
                    // loop before the next step is posted.
                    boolean keepPlaying = solveUi.autoPlaying;
                    if (!keepPlaying) {
                        break;
                    } else {
                        // Views may only be changed on the UI thread, so the step is posted there.
                        // The post does not wait for the step, and the sleep starts at once.
                        solveUi.runOnUiThread(new SolveUiAction(this.solveUi, 5));
                        try {
                            // The wait is chosen from the text of the label at the current
                            // moveIndex.
                            if (((TextView) solveUi.moveLabels.get(this.solveUi.moveIndex)).getText().toString().endsWith("2")) {
                                // Example: with animationSpeed 300, a label ending in "2" sleeps
                                // 300 * 2 + 1000 = 1600 ms, and any other label sleeps 300 + 1000
                                // = 1300 ms.
                                Thread.sleep(AppSettings.animationSpeed * 2 + 1000);
                            } else {
                                Thread.sleep(AppSettings.animationSpeed + 1000);
                            }
                        } catch (InterruptedException e) {
                            // An interrupt is only logged, and the loop then checks its conditions
                            // again.
                            e.printStackTrace();
                        }
                    }
                }

                // Whether the loop ended at the last move or on a pause is decided on the UI
                // thread by code 6.
                solveUi.runOnUiThread(new SolveUiAction(this.solveUi, 6));
                return;
            case 3: {
                SolveUI activity = solveUi;
                View view = activity.getLayoutInflater().inflate(R.layout.rate_please, null);
                gq0 builder = new gq0(activity);
                builder.o(view);
                SolveController controller = builder.i();
                // ColorDrawable(0) is fully transparent, so only the inflated layout shows as the
                // dialog.
                controller.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                controller.getWindow().setWindowAnimations(R.style.DialogAnimation);

                GifImageView imageView1 = view.findViewById(R.id.gif1);
                GifImageView imageView2 = view.findViewById(R.id.gif2);

                // The GIF is read once, and the same byte array feeds both image views.
                try (InputStream is = activity.getAssets().open("gifs/done.gif")) {
                    int size = is.available();
                    byte[] bytes = new byte[size];
                    is.read(bytes);
                    imageView1.setBytes(bytes);
                    imageView2.setBytes(bytes);
                } catch (IOException e2) {
                    e2.printStackTrace();
                }


                Typeface textFace = Typeface.createFromAsset(activity.getAssets(), "fonts/Exo-ExtraBold.ttf");

                TextView Wohoo = view.findViewById(R.id.Wuhoo);
                TextView Rate = view.findViewById(R.id.RateText);
                TextView Again = view.findViewById(R.id.AgainText);

                Wohoo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35);
                Wohoo.setTypeface(textFace, Typeface.BOLD);
                Rate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                Rate.setTypeface(textFace, Typeface.BOLD);
                Again.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                Again.setTypeface(textFace, Typeface.BOLD);


                TextView Comment = view.findViewById(R.id.Comment);
                TextView SolvedIn = view.findViewById(R.id.SolvedIn);

                // The "PAT" extra picks the pattern message; without it, the cube message is used,
                // and "just" is added when showJust is set.
                if (activity.getIntent().getBooleanExtra("PAT", false))
                    Comment.setText(activity.getResources().getString(R.string.pattern_solved_in));
                else {
                    String anims;
                    if (AppSettings.showJust) {
                        anims = activity.getResources().getString(R.string.just) + " ";
                    } else {
                        anims = " ";
                    }
                    Comment.setText(activity.getResources().getString(R.string.cube_solved_in) + anims);
                }

                // A solutionLength of 1 picks the singular resource, any other count the plural
                // one, and the count is also passed as a format argument.
                SolvedIn.setText(solveUi.solutionLength + " " + solveUi.getResources().getString((solveUi.solutionLength == 1)?R.string.move:R.string.moves,solveUi.solutionLength)+"!");
                SolvedIn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                SolvedIn.setTypeface(textFace, Typeface.BOLD);
                Comment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                Comment.setTypeface(textFace, Typeface.NORMAL);
                // Each button gets an AnimatedTouchListener that wraps SolveUiAction2 with the
                // dialog controller, using code 0 for rate and code 1 for solve again.
                view.findViewById(R.id.RateButton).setOnTouchListener(new AnimatedTouchListener(activity.getApplicationContext(), new SolveUiAction2(activity, controller, 0), 2));
                view.findViewById(R.id.SolveAgain).setOnTouchListener(new AnimatedTouchListener(activity.getApplicationContext(), new SolveUiAction2(activity, controller, 1), 2));
                if (!activity.isFinishing())
                    controller.show();
                // Both GIF views are handed to TaskRunnable on the UI thread.
                activity.runOnUiThread(new TaskRunnable(imageView1, 25, imageView2));
                return;
            }
            case 4:
                // The interstitial callback wraps code 7, so the activity finishes through that
                // callback.
                solveUi.backPressHandler.loadInterstitial(new d_2(new SolveUiAction(solveUi, 7), null));
                return;
            case 5: {
                SolveUI activity = solveUi;
                activity.stepForward();
                return;
            }
            case 6:
                // A disabled next button means the last move was reached, so autoplay is switched
                // off.
                if (!solveUi.nextMoveButton.isEnabled()) {
                    solveUi.autoPlaying = false;

                    // Show the rate dialog only once, after a short delay
                    if (!solveUi.completionShown) {
                        // completionShown is set before posting, so the rate dialog is scheduled
                        // at most once per activity.
                        solveUi.completionShown = true;
                        // new Handler() uses the current thread's looper, and code 6 runs on the
                        // UI thread, so code 3 runs there about 1650 ms later.
                        Handler handler = new Handler();
                        handler.postDelayed(new SolveUiAction(solveUi, 3), 1650);
                    }

                } else {
                    // Otherwise the loop stopped because autoPlaying was cleared, so the paused
                    // label is shown and the animations restart.
                    solveUi.autoplayStatusText.setText(solveUi.getResources().getString(R.string.paused));
                    solveUi.startAnimations();
                }
                return;
            case 7:
                // finish is skipped when the activity is already finishing.
                if (!solveUi.isFinishing()) {
                    solveUi.finish();
                    return;
                }
                return;
            default:
                solveUi.startPlay(null);
        }
    }
}
