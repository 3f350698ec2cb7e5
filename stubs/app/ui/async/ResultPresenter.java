// Stand-in, signatures only, for the ads library presenter merged into ViewRunnable kind 0; no app
// job reaches that kind.
package app.ui.async;

import completion.ActionCallback;

public interface ResultPresenter {
    void present(ActionCallback callback, boolean animate);
}
