/*
 * Starts the solve view's first run once the page can answer. As the callback for evaluating
 * camera.fov, it keeps asking again every 100 ms until a real value arrives. The first value
 * clears the view's Boolean tag, so the rest happens once. A spinner appears, then an already
 * solved cubeState only gets its field of view set. Any other cubeState is solved, its moves are
 * passed through CubeHelper.formatMoves and SolveUI.toQueueMove and queued on the page's cube, and
 * the tokens go to a SolveStepRunnable posted on handler.
 */
package app.cube;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.msydapps.mofang.R;

import cytanex.cubex.ui.SolveUI;

import java.util.Arrays;

import solver.CubeConstants;
import solver.CubeState;
import task.SolveStepRunnable;

public final class SolveScriptCallback extends WebViewClient implements ValueCallback {

    public static final int INITIAL_TAG = 0;

    /**
     * solveUi, webView and handler are not set here; they must be assigned before the first
     * callback.
     */
    public SolveUI solveUi;
    public WebView webView;
    public Handler handler;
    public int retryCount;

    @Override
    public final void onReceiveValue(Object value) {
        WebView view = this.webView;

        // The tag marks whether the view still waits for its first solve run.
        if (!(Boolean) view.getTag()) {
            return;
        }
        // Before the page has loaded camera.fov has no value: ask again instead of losing the setup.
        if (value == null || "null".equals(value)) {
            if (!solveUi.isFinishing()) {
                // Each retry passes this object as the callback again, so polling repeats until a
                // value arrives, and it stops once solveUi is finishing.
                handler.postDelayed(() -> view.evaluateJavascript("camera.fov", this), 100);
            }
            return;
        }

        // Cleared before any work, so a later camera.fov result returns at the tag check and the
        // solve runs only once.
        view.setTag(Boolean.FALSE);

        SolveUI solver = this.solveUi;
        int index = 0;

        ContextThemeWrapper contextThemeWrapper =
                new ContextThemeWrapper(solver, R.style.BrandedCheckBox);
        ProgressDialog progress =
                new ProgressDialog(contextThemeWrapper);

        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        String message = solver.getResources().getString(R.string.hang_tight);
        progress.setMessage(message);
        progress.setIndeterminate(true);
        progress.show();


        // Already solved: only the field of view is set and no moves are queued; the runnable
        // built with the spinner is posted after 100 ms.
        if (Arrays.equals(solver.cubeState, CubeConstants.SOLVED)) {
            view.evaluateJavascript("camera.fov = 30;", null);
            Handler handler = this.handler;
            Runnable runnable = new androidx.activity.d_2(28, progress);
            handler.postDelayed(runnable, 100);
            return;
        }


        char[] state = solver.cubeState;
        String data = new String(state);
        CubeState solution = new CubeState();
        solution.facelets = data.toCharArray();
        solution.solve();
        String rawMoves =
                CubeHelper.formatMoves(solution.solution, solution.moveCount);

        StringBuilder moves = new StringBuilder();
        // Limit 0 drops trailing empty strings, so formatMoves' trailing space adds no empty
        // token, while an empty rawMoves still yields one empty token.
        String[] tokens = rawMoves.split(
                        " "
                                ,
                        0);

        int length = tokens.length;
        while (index < length) {
            String token = tokens[index];
            moves.append(SolveUI.toQueueMove(token));

            ++index;
        }

        String expression = moves.toString();
        // Duration 0 makes the queued moves apply without animation; the joined moves sit inside a
        // single-quoted JavaScript string, so they must not contain an unescaped quote.
        String script = "cube.setDuration(0); camera.fov = 30; cube.twistQueue.add('" + expression + "'); ";
        view.evaluateJavascript(script, null);
        Handler handler = this.handler;

        Runnable runnable = new SolveStepRunnable(this, tokens, progress, 24
                );
        handler.post(runnable);

    }
}
