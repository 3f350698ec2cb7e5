/*
 * Swaps the pattern solver's From and To states when clicked, unless the swap animation listener
 * reports that a swap is still running. The two strings are exchanged at once. The swap button
 * then turns half round over 300 ms while both nets fade out over 150 ms. PatternSolverTask kind 3
 * runs when the From net's fade ends.
 */
package base;

import android.view.View;

import app.ui.callbacks.PatternSolverTask;
import cytanex.cubex.ui.PatternSolver;

// Swap button of the pattern solver: exchanges From and To and redraws both nets.
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final PatternSolver owner;

    public IndexedClickListener(int kind, PatternSolver owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        PatternSolver pa = owner;
        if (pa.swapAnimListener.animating) return;
        String from = pa.FromState;
        pa.FromState = pa.ToState;
        pa.ToState = from;
        pa.SwapButton.animate().rotationBy(180f).setDuration(300).start();
        pa.ToCubeStateHolder.animate().alpha(0f).setDuration(150).start();
        pa.FromCubeStateHolder.animate().alpha(0f).setDuration(150).withEndAction(new PatternSolverTask(pa, 3)).start();
    }
}
