/*
 * A clickable text span that runs whatever Runnable is held in action when it is tapped, and does
 * nothing while action is null.
 */
package app.ui.callbacks;

import android.text.style.ClickableSpan;
import android.view.View;

public final class RunnableSpan extends ClickableSpan {
    public Runnable action;

    @Override
    public final void onClick(View widget) {
        Runnable r = this.action;
        if (r != null) {
            r.run();
        }
    }
}
