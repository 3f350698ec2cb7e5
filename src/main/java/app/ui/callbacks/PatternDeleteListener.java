/*
 * Delete button handler for one saved pattern in the PreDefinedPatterns list, and it takes two
 * taps. The first tap only sets the activity's isShowingSetBack flag and turns the status text
 * into a confirmation prompt. A tap while the flag is set removes the entry at the stored position
 * from the activity's view lists, the shared solution, undo and redo lists, and the on-screen
 * container. It then saves and refreshes the saved count shown in settings.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.msydapps.mofang.R;

import app.cube.SharedState;
import cytanex.cubex.ui.PreDefinedPatterns;
import cytanex.cubex.ui.SettingsActivity;
import storage.SettingsStore;

public final class PatternDeleteListener implements View.OnClickListener {

    public final PreDefinedPatterns patterns;
    public final TextView statusView;
    public final AlertDialog dialog;
    public final int index;
    public final Typeface typeface;

    public PatternDeleteListener(PreDefinedPatterns activity, TextView AdditionalText, AlertDialog deleteDialog, int position, Typeface digiTypeface) {
        this.patterns = activity;
        this.statusView = AdditionalText;
        this.dialog = deleteDialog;
        this.index = position;
        this.typeface = digiTypeface;
    }

    @Override
    public void onClick(View view) {
        PreDefinedPatterns caller = this.patterns;
        TextView additionalText = this.statusView;
        int position = this.index;

        if (caller.isShowingSetBack)
        {
            if (!caller.isFinishing()) {
                dialog.dismiss();
            }
            // Shift the following entries up by one
            for (int b = position + 1; b < SharedState.solveCount; b++){
                String SolutionToLabel_b = SharedState.solutionList.get(b);
                final int P_b = (int) caller.arrLayout.get(b).getTag();
                final int P_a = P_b - 1;
                caller.arrName.get(b).setText(SolutionToLabel_b);
                caller.arrCnt.get(b).setText(P_b + ". ");
                caller.arrLayout.get(b).setTag(P_a);
                caller.arrLayoutImg.get(b).setTag(P_a);
            }
            // The four view lists and the three shared lists are parallel. All of them must drop
            // the same index, along with the count, for their positions to keep matching.
            caller.arrLayout.remove(position);
            caller.arrCnt.remove(position);
            caller.arrName.remove(position);
            caller.arrLayoutImg.remove(position);
            SharedState.solutionList.remove(position);
            SharedState.undoList.remove(position);
            SharedState.redoList.remove(position);
            SharedState.solveCount --;
            // Save and label failures are only printed, so the in-memory removal stands even when
            // saving fails.
            try {
                SettingsStore.save(caller);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                SettingsActivity.patternCountLabel.setText((SharedState.solveCount == 0)? caller.getResources().getString(R.string.none):SharedState.solveCount + " " + caller.getResources().getString(R.string.saved));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // removeViewAt uses the same position, which relies on each child's index in
            // dynamicContent matching its list index.
            caller.dynamicContent.removeViewAt(position);
            // With no entries left, a gray placeholder label as tall as scrollView2 fills the
            // container.
            if (SharedState.solveCount == 0)
            {
                TextView isEmptyLabel = new TextView(caller);
                isEmptyLabel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                isEmptyLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                isEmptyLabel.setTypeface(typeface,Typeface.BOLD);
                isEmptyLabel.setGravity(Gravity.CENTER);
                isEmptyLabel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, caller.findViewById(R.id.scrollView2).getHeight()));
                isEmptyLabel.setText(caller.getResources().getString(R.string.lonely));
                isEmptyLabel.setTextColor(Color.GRAY);
                caller.dynamicContent.addView(isEmptyLabel);
            }
        }
        else
        {
            caller.isShowingSetBack = true;
            String sureMessage = caller.getResources().getString(R.string.sureyn);
            additionalText.setText(sureMessage);
            additionalText.setTextColor(Color.parseColor("#ff4242"));
        }
    }
}
