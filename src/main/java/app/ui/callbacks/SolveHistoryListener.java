/*
 * Handles buttons in a SolveHistory dialog, with the branch chosen by caseId. Case 0 deletes the
 * entry whose date equals the clicked view's tag from the four archive lists, then persists the
 * archive and removes the matching row. When no entries remain, it shows a placeholder text; every
 * other id just closes the dialog.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.msydapps.mofang.R;

import app.colorutil.ColorUtils;
import cytanex.cubex.ui.SolveHistory;
import storage.SettingsStore;

public final class SolveHistoryListener implements View.OnClickListener {
    public final AlertDialog alertDialog;
    public final int caseId;
    public final SolveHistory solveHistory;

    public SolveHistoryListener(SolveHistory solveHistory, AlertDialog alertDialog, int i5) {
        this.caseId = i5;
        this.solveHistory = solveHistory;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int i5 = this.caseId;
        Dialog dialog = this.alertDialog;
        SolveHistory solveHistory = this.solveHistory;
        switch (i5) {
            case 0:
                String tag = (String) view.getTag();
                // i7 ends at the first index whose date equals the tag. Entries are matched by
                // date text, so if two entries share a date only the first is removed.
                int i7 = 0;
                while (i7 < solveHistory.archive.Dates.size()) {
                    if (!solveHistory.archive.Dates.get(i7).equals(tag)) {
                        i7++;
                        continue;
                    }
                    // Dates, Moves, Names and Times are parallel lists, so the same index is
                    // removed from all four to keep them aligned.
                    solveHistory.archive.Dates.remove(i7);
                    solveHistory.archive.Moves.remove(i7);
                    solveHistory.archive.Names.remove(i7);
                    solveHistory.archive.Times.remove(i7);
                    break;
                }
                // The serialised archive is stored in ColorUtils.labelG before saving, so the
                // in-memory copy reflects the delete even if SettingsStore.save throws.
                ColorUtils.labelG = solveHistory.archive.getSerialisedString();
                try {
                    SettingsStore.save(solveHistory);
                } catch (Exception unused) {
                    // saving is best effort
                }
                // Row i7 is removed, which relies on historyParent's children being in the same
                // order as the archive lists.
                solveHistory.historyParent.removeViewAt(i7);
                // With no entries left, child 1 of historyParent is replaced by a grey, centred
                // text as tall as scrollView.
                if (solveHistory.archive.Dates.size() == 0) {
                    ScrollView scrollView = (ScrollView) solveHistory.findViewById(R.id.scrollView1);
                    ((LinearLayout) solveHistory.findViewById(R.id.historyParent)).removeViewAt(1);
                    TextView textView = new TextView(solveHistory);
                    // -1 is MATCH_PARENT for both sides; the height is replaced a few lines below
                    // with the scroll view's measured height.
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
                    textView.setLayoutParams(layoutParams);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                    textView.setTypeface(solveHistory.sansTypeface, Typeface.BOLD);
                    textView.setGravity(Gravity.CENTER);
                    ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(-1, scrollView.getHeight());
                    textView.setLayoutParams(layoutParams2);
                    textView.setText(solveHistory.getResources().getString(R.string.lonely));
                    textView.setTextColor(Color.GRAY);
                    solveHistory.historyParent.addView(textView);
                }
                // The dismiss is skipped when the activity is closing, since the dialog goes away
                // with it.
                if (!solveHistory.isFinishing()) {
                    dialog.dismiss();
                }
                return;
            default:
                if (!solveHistory.isFinishing()) {
                    dialog.dismiss();
                }
                return;
        }
    }
}
