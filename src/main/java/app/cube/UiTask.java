package app.cube;

import android.view.View;

/**
 * UI-thread steps of CubeWebClient. 0 asks the page for the cube state, 1 and 2 advance the
 * progress bar by one twist, 3 hides it at the end of an algorithm, and 4, 5 and 6 fade the page
 * out, load it again (a solved cube, with the current stylesheet) and fade it back in.
 */
public final class UiTask implements Runnable {
    public final CubeWebClient client;
    public final int kind;

    public UiTask(CubeWebClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CubeWebClient client = this.client;
        switch (this.kind) {
            case 0:
                client.webView.evaluateJavascript("cube.getState();", new JavascriptResultCallback(client));
                return;
            case 1:
            case 2:
                client.progressBar.incrementProgressBy(1);
                return;
            case 3:
                client.progressBar.setVisibility(View.GONE);
                return;
            case 4:
                client.webView.animate().alpha(0.0F).setDuration(100L).start();
                return;
            case 5:
                client.webView.loadUrl(client.webView.getUrl());
                return;
            default:
                client.webView.animate().alpha(1.0F).setDuration(300L).start();
        }
    }
}
