/*
 * Carries a kind, a target, a payload and a flag, and run() casts target and payload for one of
 * three jobs: presenting a result callback, moving the virtual cube to a target facelet state, or
 * queueing an algorithm in the cube web view. For the cube move, the current and target states are
 * each solved and the two solutions are joined. The result passes through a solution search and
 * then goes to the controller, while a dialog is opened and closed on the UI thread.
 */
package app.ui.async;

import android.view.View;
import android.webkit.WebView;

import com.msydapps.mofang.R;

import cytanex.cubex.ui.VCube;

import java.util.Collection;

import completion.ActionCallback;
import app.cube.CubeHelper;
import app.cube.CubeWebClient;
import app.ui.callbacks.CubeDialogTask;
import app.ui.callbacks.DeferredUiTask;
import solver.CubeState;
import kotlin.jvm.internal.Ref;
import settings.AppSettings;
import kotlin.text.StringsKt;
import solver.Encoder;
import solver.SolutionIterator;

public final class ViewRunnable
	implements Runnable
{
	public final int kind;
	public final Object target;
	public final Object payload;
	/**
	 * Means different things per kind: it is passed as the animate argument to present, decides
	 * whether the move job restores the timer button, and decides whether the web-view job shows
	 * progress.
	 */
	public final boolean animate;

	public ViewRunnable( final int kind, final Object target, final Object payload, final boolean animate )
	{
		this.kind = kind;
		this.target = target;
		this.payload = payload;
		this.animate = animate;
	}

	@Override
	public final void run() 
	{
        boolean animationEnabled;
        final boolean animate = this.animate;
        final Object payload = this.payload;
        final Object target = this.target;

        switch ( this.kind )
        {
            case 0 :

                ((ResultPresenter)target).present( (ActionCallback) payload,  animate);

            break;

            case 1:

                VCube vCubeActivity = (VCube) target;
                final String toState = (String) payload;
                animationEnabled = animate;

                final int moveResult = vCubeActivity.applyMoveSequence(toState);

                // Results -2 and -1 return without solving, and -1 also posts the
                // already_patterned message. In both cases the timer button is re-enabled and
                // faded in only when the flag is set.
                if (moveResult == -2) {
                    if (animationEnabled) {
                        final View timerButton = vCubeActivity.startTimerButton;
                        timerButton.setEnabled(true);
                        ViewAnimator.fadeView(vCubeActivity.startTimerButton, 1.0F, 200L);
                    }
                } else if (moveResult == -1) {
                    vCubeActivity.runOnUiThread((Runnable)new DeferredUiTask((VCube)vCubeActivity, 1, vCubeActivity.getResources().getString(R.string.already_patterned)));
                    if (!animationEnabled) {
                        return;
                    }

                    final View timerButton = vCubeActivity.startTimerButton;
                    timerButton.setEnabled(true);
                    ViewAnimator.fadeView(vCubeActivity.startTimerButton, 1.0F, 200L);
                } else {
                    // The opening and closing dialog tasks share this one ObjectRef, so both see
                    // the same holder.
                    final Ref.ObjectRef mode = new Ref.ObjectRef();
                    vCubeActivity.runOnUiThread((Runnable)new CubeDialogTask(mode, vCubeActivity, 0));
                    final CubeWebClient cubeController = vCubeActivity.cubeController;
                    final String scriptResult = cubeController != null ? cubeController.fetchCubeState() : null;
                    final CubeState cube = new CubeState(scriptResult);

                    final CubeState targetCube = new CubeState();

                    targetCube.facelets = toState.toCharArray();

                    cube.solve();
                    targetCube.solve();

                    // moves from the current state to the solved cube, then on to the target state
                    final String lastSolveMoves = Encoder.encode(cube.solution + " " + CubeHelper.formatMoves(targetCube.solution, targetCube.moveCount));

                    final SolutionIterator searchIter = new SolutionIterator();

                    final String searchResult = searchIter.solve(lastSolveMoves, 22, 1000000L);

                    // Double spaces are collapsed and the ends are trimmed. The count passed to
                    // formatMoves comes from splitting on single spaces.
                    final String trimmedMoves = StringsKt.trim(StringsKt.replace(searchResult, "  ", " ", false)).toString();

                    final String formattedMoves = CubeHelper.formatMoves(trimmedMoves, StringsKt.split(trimmedMoves, new String[] { " " }, false, 0).size());

                    vCubeActivity.runOnUiThread((Runnable)new CubeDialogTask(vCubeActivity, mode, 1));

                    final CubeWebClient cubeController2 = vCubeActivity.cubeController;
                    // With no controller, the dialog is still closed but no moves run.
                    if (cubeController2 != null) {
                        final String[] moves = (String[]) ((Collection) StringsKt.split(formattedMoves, new String[] { " " }, false, 0)).toArray(new String[0]);
                        cubeController2.runAlgorithm(moves, false, true);
                    }
                }

            break;

            default:

                final CubeWebClient cubeController3 = (CubeWebClient)this.target;
                final String algToPerformLocal = (String) this.payload;
                animationEnabled = this.animate;

                final WebView webView = cubeController3.webView;

                webView.evaluateJavascript("cube.manSolved = false;", null);
                cubeController3.delayThen(AppSettings.vCubeSpeed);

                // The algorithm is placed into the script between single quotes exactly as given.
                webView.evaluateJavascript("cube.twistQueue.add('" + algToPerformLocal + "');", null);

                // The maximum is the number of characters in the algorithm string, not the number
                // of moves. For example, "R U R'" gives 6.
                cubeController3.progressBar.setProgress(0);
                cubeController3
                        .progressBar
                        .setMax(algToPerformLocal.length());

                // When the flag is false, the bar's visibility is left as it was.
                if (animationEnabled)
                {
                    cubeController3.progressBar.setVisibility(View.VISIBLE);
                }
            }
	}
}
