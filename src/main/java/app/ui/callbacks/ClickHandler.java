/*
 * Routes a click to one of two actions chosen by the kind given at construction: kind 0 dismisses
 * the tip panel and unlocks the move controls of the shared SolveUI, and any other kind starts
 * playback on it.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cytanex.cubex.ui.SolveUI;

// Click handlers for SolveUI
public final class ClickHandler implements View.OnClickListener {
    public final SolveUI ui;
    public final int kind;

    public ClickHandler(SolveUI screen, int kind) {
        this.kind = kind;
        this.ui = screen;
    }

    @Override
    public final void onClick(View v) {
        int k = this.kind;
        SolveUI screen = this.ui;
        switch (k) {
            case 0: {
                // Dismiss the tip: slide it away, remove the first view of its row and re-enable the controls
                new Thread(new UiTaskRunnable(3, this)).start();
                // Moves the panel's left edge to minus the screen width, so it ends off screen to
                // the left after 150 ms.
                screen.tipAndGifLayout.animate().x(-screen.getResources().getDisplayMetrics().widthPixels).setDuration(150).start();
                ((LinearLayout) ((TextView) v).getParent()).removeViewAt(0);
                screen.nextMoveButton.setEnabled(true);
                screen.nextMoveButton.setImageAlpha(255);
                screen.progressSeekBar.setEnabled(true);
                return;
            }
            default: {
                // Start playback
                screen.startPlay(null);
                return;
            }
        }
    }
}
