/*
 * Handles the two actions of a solution entry on the Kociemba solver screen, with caseId picking
 * which. Case 0 copies the clicked view's content description to the clipboard and confirms with a
 * toast. Any other caseId opens a preview dialog that shows the solution string held in the view's
 * tag, with a close button and a button that passes the converted moves on to another handler.
 * Both button handlers receive the dialog object along with the activity.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.msydapps.mofang.R;

import cytanex.cubex.ui.KociembaSolver;
import app.cube.CubeHelper;

// Click handler shared by the KociembaSolver screen; caseId selects the action.
public final class KociembaSolverClickHandler implements View.OnClickListener {
    public final int caseId;
    public final KociembaSolver solver;

    public KociembaSolverClickHandler(KociembaSolver solver, int caseId) {
        this.caseId = caseId;
        this.solver = solver;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseId;
        KociembaSolver kociembaSolver = this.solver;
        // Only 0 is matched; every other caseId falls through to the preview dialog.
        switch (i) {
            case 0:
                boolean initializedOnCopy = KociembaSolver.solverStopped;
                ((ClipboardManager) kociembaSolver.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("Solution", view.getContentDescription()));
                // The copy reads the content description while the preview reads the tag, so the
                // two actions show different text if the view's two values differ.
                Toast.makeText(kociembaSolver, kociembaSolver.getResources().getString(R.string.clipboard), Toast.LENGTH_SHORT).show();
                return;
            default:
                boolean initializedOnPreview = KociembaSolver.solverStopped;
                kociembaSolver.getClass();
                // A view without a tag stops here with a NullPointerException. The move count used
                // below splits on single spaces, so "R U2 F'" counts 3 moves, while a doubled
                // space inside adds an empty token to the count.
                String solution = view.getTag().toString();
                Typeface typefaceCreateFromAsset = Typeface.createFromAsset(kociembaSolver.getAssets(), "fonts/Sansation-Bold.ttf");
                View viewInflate = kociembaSolver.getLayoutInflater().inflate(R.layout.translation_help_alert, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(kociembaSolver);
                builder.setView(viewInflate);
                AlertDialog alertDialogCreate = builder.create();
                // A color of 0 is fully transparent, so the inflated layout's own background shows
                // instead of the default dialog frame.
                alertDialogCreate.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                ((ImageView) viewInflate.findViewById(R.id.imageView1)).setImageResource(R.drawable.solution_preview);
                TextView textView = (TextView) viewInflate.findViewById(R.id.Tit);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                textView.setTypeface(typefaceCreateFromAsset, Typeface.BOLD);
                textView.setText(kociembaSolver.getResources().getString(R.string.solution_preview));
                TextView textView2 = (TextView) viewInflate.findViewById(R.id.Message);
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                textView2.setTypeface(typefaceCreateFromAsset, Typeface.BOLD);
                textView2.setText(solution);
                // Butt1 closes: its listener receives the activity and the dialog.
                TextView textView3 = (TextView) viewInflate.findViewById(R.id.Butt1);
                textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                textView3.setTypeface(typefaceCreateFromAsset, Typeface.BOLD);
                textView3.setText(kociembaSolver.getResources().getString(R.string.close));
                textView3.setOnClickListener(new DialogClickListener2(kociembaSolver, alertDialogCreate, 0));
                TextView textView4 = (TextView) viewInflate.findViewById(R.id.Butt2);
                textView4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                textView4.setTypeface(typefaceCreateFromAsset, Typeface.BOLD);
                textView4.setText(kociembaSolver.getResources().getString(R.string.use_solve));
                // The shown moves are inverted back to the search result, which openSolution inverts; the
                // dialog goes along.
                textView4.setOnClickListener(new DialogClickHandler(kociembaSolver, CubeHelper.formatMoves(solution, solution.trim().split(" ").length).trim(), alertDialogCreate, 1));
                // A dialog shown on a finishing activity can fail because its window is going
                // away, so it is only shown while the screen is still alive.
                if (!kociembaSolver.isFinishing()) {
                    alertDialogCreate.show();
                    return;
                }
                return;

        }
    }
}
