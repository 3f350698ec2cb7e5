/*
 * Handles long presses for owners of type e.n_2. Kinds 0 and 1 cast the owner to SolveUI and open
 * its speed dialog, and any other kind casts it to PatternSolver and shows a short swap_states
 * toast. An owner of the wrong class for its kind throws ClassCastException.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.Toast;

import com.msydapps.mofang.R;

import cytanex.cubex.ui.PatternSolver;
import cytanex.cubex.ui.SolveUI;

public final class SolverLongClickListener implements View.OnLongClickListener {
  public final int kind;
  public final e.n_2 owner;

  public SolverLongClickListener(e.n_2 delegate, int kind) {
    this.kind = kind;
    this.owner = delegate;
  }

  @Override
  public final boolean onLongClick(View view) {
    int kind = this.kind;
    e.n_2 owner = this.owner;
    switch(kind) {
      case 0:
        ((SolveUI)owner).showSpeedDialog();
        break;
      case 1:
        ((SolveUI)owner).showSpeedDialog();
        break;
      default:
        PatternSolver solver = (PatternSolver)owner;
        Toast toast = Toast.makeText(solver, solver.getResources().getText(R.string.swap_states), Toast.LENGTH_SHORT);
        toast.show();
    }

    // Returning true marks the long press as consumed, so no ordinary click follows it.
    return true;
  }
}
