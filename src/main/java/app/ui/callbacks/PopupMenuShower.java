/*
 * Shows the held popup menu when run; both branches of the kind switch call show, so the kind
 * given at construction does not change what happens.
 */
package app.ui.callbacks;

import android.widget.PopupMenu;

import cytanex.cubex.ui.PatternSolver;

// Shows a popup menu when run
public final class PopupMenuShower implements Runnable {
    public final PopupMenu menu;
    public final int kind;

    public PopupMenuShower(PopupMenu targetMenu, int delayKind) {
        this.kind = delayKind;
        this.menu = targetMenu;
    }

    @Override
    public final void run() {
        int k = this.kind;
        PopupMenu m = this.menu;
        switch (k) {
            case 0: {
                m.show();
                return;
            }
            default: {
                m.show();
                return;
            }
        }
    }
}
