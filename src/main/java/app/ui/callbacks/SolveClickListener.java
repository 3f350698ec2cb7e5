/*
 * Opens the stored solution command on the KociembaSolver screen when clicked. Both kind values
 * make the same call, so kind has no effect on behaviour.
 */
package app.ui.callbacks;

import android.view.View;

import cytanex.cubex.ui.KociembaSolver;

public final class SolveClickListener implements View.OnClickListener {

    public final int kind;

    public final KociembaSolver solver;
    public final String command;

    public SolveClickListener(KociembaSolver solver, String command, int kind) {
        this.kind = kind;

        this.solver = solver;
        // The command string is fixed when the listener is built and is passed to openSolution
        // unchanged on every click.
        this.command = command;
    }

    @Override
    public final void onClick(View view) {

        int i9 = this.kind;
        String str = this.command;
        KociembaSolver solverActivity = this.solver;

        switch (i9) {
            case 0:
                boolean z3 = KociembaSolver.solverStopped;
                solverActivity.openSolution(str);
                break;
            default:
                boolean z6 = KociembaSolver.solverStopped;
                solverActivity.openSolution(str);
                break;
        }

    }
}
