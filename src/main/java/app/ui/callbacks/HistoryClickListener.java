/*
 * Sorts the solve history list when one of its column headers is tapped.
 */
package app.ui.callbacks;

import android.view.View;

import cytanex.cubex.ui.SolveHistory;

public final class HistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final SolveHistory history;

    public HistoryClickListener(SolveHistory history, int mode) {
        this.mode = mode;
        this.history = history;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        SolveHistory self = this.history;
        switch(mode) {
            case 0:
                // Each column passes its arrow view's content description as the second argument
                // to sortBy, so whatever that text holds at tap time decides how the sort
                // proceeds.
                self.sortBy("date", self.dateArrow.getContentDescription().toString());
                return;
            case 1:
                self.sortBy("name", self.nameArrow.getContentDescription().toString());
                return;
            case 2:
                self.sortBy("time", self.timeArrow.getContentDescription().toString());
                return;
            // Mode 3, and any other unmatched value, sorts by moves.
            default:
                self.sortBy("moves", self.movesArrow.getContentDescription().toString());
                return;
        }
    }
}
