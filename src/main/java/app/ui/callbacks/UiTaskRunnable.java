/*
 * Runnable holding a mode and a single payload that is cast per mode, for layout and WebView steps
 * on several screens. Mode 0 squares a Help header, scrolls to the section named by the Line
 * extra, then starts a BackgroundTask with this runnable. Mode 1 centres PatternSolver's swap
 * button. Mode 2 pushes a rotation flag into the SolveUI WebView. Any other mode has the solve
 * script callback read camera.fov on the UI thread.
 */
package app.ui.callbacks;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.msydapps.mofang.R;

import app.cube.SolveScriptCallback;
import app.tasks.BackgroundTask;
import text.TextWatcherAction;
import cytanex.cubex.ui.Help;
import cytanex.cubex.ui.PatternSolver;
import cytanex.cubex.ui.SolveUI;

public final class UiTaskRunnable implements Runnable {
    public UiTaskRunnable(int i, Object obj) {
        this.mode = i;
        this.payload = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Object obj = this.payload;
        switch (i) {
            case 0:
                final Help help = (Help) obj;
                LinearLayout linearLayout = (LinearLayout) help.findViewById(R.id.KodavayarKaari);
                // Making KodavayarKaari as tall as Mottathalachi is wide squares it. This relies
                // on getWidth, which is 0 until the view has been laid out.
                linearLayout.getLayoutParams().height = help.findViewById(R.id.Mottathalachi).getWidth();
                linearLayout.requestLayout();
                final ScrollView scrollView = (ScrollView) help.findViewById(R.id.scrollView1);
                // A missing Line extra throws at getClass on null. An unknown value skips
                // scrolling but still starts the BackgroundTask.
                String stringExtra = help.getIntent().getStringExtra("Line");
                stringExtra.getClass();
                switch (stringExtra) {
                    case "vcube":
                        final LinearLayout linearLayout2 = help.framesX = (LinearLayout) help.findViewById(R.id.vcube_help);
                        // Most sections scroll to the section's top minus its first child's height
                        // minus 12 more pixels; a section at y 900 with a 60 px first child
                        // scrolls to 828.
                        scrollView.smoothScrollTo(0, ((int) (linearLayout2.getY() - linearLayout2.getChildAt(0).getHeight())) - 12);
                        break;
                    case "timer-finger":
                        help.framesX = (LinearLayout) help.findViewById(R.id.timer_help);
                        help.guideText = (TextView) help.findViewById(R.id.timer_finger);
                        // timer-finger instead scrolls to the vertical middle of the timer section
                        // and also sets guideText to the timer_finger view.
                        scrollView.smoothScrollTo(0, (int) (help.framesX.getY() + (help.framesX.getHeight() / 2)));
                        break;
                    case "notations":
                        final LinearLayout linearLayout3 = help.framesX = (LinearLayout) help.findViewById(R.id.nots_help);
                        scrollView.smoothScrollTo(0, ((int) (linearLayout3.getY() - linearLayout3.getChildAt(0).getHeight())) - 12);
                        break;
                    case "timer":
                        final LinearLayout linearLayout4 = help.framesX = (LinearLayout) help.findViewById(R.id.timer_help);
                        scrollView.smoothScrollTo(0, ((int) (linearLayout4.getY() - linearLayout4.getChildAt(0).getHeight())) - 12);
                        break;
                    case "solvers":
                        final LinearLayout linearLayout5 = help.framesX = (LinearLayout) help.findViewById(R.id.solvers_help);
                        scrollView.smoothScrollTo(0, ((int) (linearLayout5.getY() - linearLayout5.getChildAt(0).getHeight())) - 12);
                        break;
                }
                new BackgroundTask(this).execute(new Void[0]);
                return;
            case 1:
                PatternSolver patternSolver = (PatternSolver) obj;
                // Centres the button horizontally with integer halves; on a 1080-pixel wide screen
                // a 200-pixel button gets x 440.
                patternSolver.SwapButton.setX((patternSolver.getResources().getDisplayMetrics().widthPixels / 2) - (patternSolver.SwapButton.getWidth() / 2));
                return;
            case 2:
                // Sets cube.isRotating in the page to 1 when the autoplay status text equals the
                // completed string, otherwise to 0. The null callback discards the script result.
                TextWatcherAction textWatcherAction = (TextWatcherAction) obj;
                ((SolveUI) textWatcherAction.owner).cubeWebView.evaluateJavascript("cube.isRotating=" + (((SolveUI) textWatcherAction.owner).autoplayStatusText.getText().toString().equals(((SolveUI) textWatcherAction.owner).getResources().getString(R.string.completed)) ? "1;" : "0;"), null);
                return;
            default:
                // The request is moved onto solveUi's UI thread as DeferredUiTask mode 6, with the
                // callback passed as both objects. SolveScriptCallback must therefore also be a
                // ValueCallback, or the cast in mode 6 fails.
                SolveScriptCallback solveScriptCallback = ((ClickHandler) obj).ui.webViewClient;
                solveScriptCallback.getClass();
                solveScriptCallback.solveUi.runOnUiThread(new DeferredUiTask(solveScriptCallback, 6, solveScriptCallback));
                return;
        }
    }

    public final int mode;
    public final Object payload;
}
