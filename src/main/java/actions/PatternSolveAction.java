/*
 * Handles the pattern solver's Solve press, unless an error dialog is still pending. It solves
 * copies of From and To with CubeState and joins the two solutions with combine into one move
 * list. If either state has no solution, or the list comes out empty, it shows an error dialog
 * instead. Otherwise AppSettings.advancedSolver picks the screen to start: KociembaSolver gets the
 * moves as one space-joined string, and SolveUI gets the array and its length. Both screens also
 * get the From state and the PAT flag.
 */
package actions;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.msydapps.mofang.R;

import app.ui.callbacks.DismissAction;
import cytanex.cubex.ui.KociembaSolver;
import cytanex.cubex.ui.PatternSolver;
import cytanex.cubex.ui.SolveUI;
import settings.AppSettings;
import solver.CubeState;

import java.util.ArrayList;

/**
 * Solve button of the pattern solver. Both states must be whole cubes; the moves are a solution of
 * From followed by the inverse of a solution of To, so they take From to To.
 */
public final class PatternSolveAction implements Runnable {
    public final PatternSolver owner;
    public final Typeface font;
    public final int kind;

    public PatternSolveAction(PatternSolver owner, Typeface font, int kind) {
        this.owner = owner;
        this.font = font;
        this.kind = kind;
    }

    @Override
    public void run() {
        PatternSolver pa = owner;
        if (pa.PendingRestore) return;
        CubeState from = new CubeState(pa.FromState);
        from.solve();
        CubeState to = new CubeState(pa.ToState);
        to.solve();
        if (!from.hasSolution || !to.hasSolution) {
            // From is checked first, so when both states fail only the From message is shown.
            showError(from.hasSolution ? R.string.pattern_bad_to : R.string.pattern_bad_from);
            return;
        }
        String[] moves = combine(from.solution, to.solution);
        // Equal states cancel out completely: if both solutions are "R U", the list is R U, then
        // U' merges away with U and R' with R, leaving nothing.
        if (moves.length == 0) {
            showError(R.string.already_patterned);
            return;
        }
        Intent intent = AppSettings.advancedSolver ? new Intent(pa, KociembaSolver.class).putExtra("SOL", TextUtils.join(" ", moves))
                : new Intent(pa, SolveUI.class).putExtra("SOL", moves).putExtra("LEN", moves.length);
        pa.startActivity(intent.putExtra("STAT", pa.FromState).putExtra("PAT", true));
    }

    private void showError(int message) {
        PatternSolver pa = owner;
        // The flag is set before the dialog shows, so further runs return at once while the dialog
        // is open. If the screen is finishing, no dialog is shown, and the flag is cleared again
        // so it does not stay set.
        pa.PendingRestore = true;
        TextView text = new TextView(pa);
        text.setText(message);
        text.setTypeface(font, Typeface.BOLD);
        text.setTextSize(15);
        int pad = (int) (20 * pa.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        AlertDialog dialog = new AlertDialog.Builder(pa).setView(text).setPositiveButton(R.string.close, null).create();
        dialog.setOnDismissListener(new DismissAction(4, this));
        if (!pa.isFinishing()) dialog.show();
        else pa.PendingRestore = false;
    }

    // The first sequence, then the second one reversed with each turn inverted; turns of one face
    // that meet are merged.
    public static String[] combine(String first, String second) {
        ArrayList<String> out = new ArrayList<>();
        for (String m : first.trim().split("\\s+")) add(out, m, false);
        String[] back = second.trim().split("\\s+");
        for (int i = back.length - 1; i >= 0; i--) add(out, back[i], true);
        return out.toArray(new String[0]);
    }

    private static void add(ArrayList<String> out, String move, boolean invert) {
        // Empty tokens are skipped, such as the single "" that split gives for a blank solution.
        if (move.isEmpty()) return;
        char face = move.charAt(0);
        // A "2" suffix means two quarter turns, "'" means three, and anything else means one.
        // Inverting maps 1 to 3, 3 to 1 and 2 to 2.
        int turns = move.endsWith("2") ? 2 : move.endsWith("'") ? 3 : 1;
        if (invert) turns = (4 - turns) % 4;
        // Only the last move in the list is merged. For example, R then R2 adds up to 3 quarter
        // turns and becomes R', while R then R' adds up to 4, so both are dropped.
        if (!out.isEmpty() && out.get(out.size() - 1).charAt(0) == face) {
            String last = out.remove(out.size() - 1);
            turns += last.endsWith("2") ? 2 : last.endsWith("'") ? 3 : 1;
        }
        turns %= 4;
        if (turns != 0) out.add(face + (turns == 2 ? "2" : turns == 3 ? "'" : ""));
    }
}
