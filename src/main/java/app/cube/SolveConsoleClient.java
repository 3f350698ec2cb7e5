/*
 * Reads JavaScript console messages from the solve WebView to set the cube's animation duration.
 * Messages pass through untouched while the view's Boolean tag is true or while the current move's
 * second character is '2'; SolveScriptCallback clears that tag after its first run. A message
 * ending in the marker suffix sets solved and the user's speed when two things hold: its first 54
 * characters, lowercased, equal cubeState, and the text from index 55 up to the first '>' is "0".
 * Any other marked message sets duration 0.
 */
package app.cube;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cytanex.cubex.ui.SolveUI;
import settings.AppSettings;

public final class SolveConsoleClient extends WebChromeClient {
    public final SolveUI solveUi;
    public final WebView webView;
    public boolean solved = false;

    public SolveConsoleClient(SolveUI view, WebView webView) {
        this.solveUi = view;
        this.webView = webView;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if ((Boolean) this.webView.getTag()) {
            return super.onConsoleMessage(consoleMessage);
        }
        SolveUI solveUI = this.solveUi;
        if (solveUI.currentMove.length() > 1 && solveUI.currentMove.charAt(1) == '2') {
            return super.onConsoleMessage(consoleMessage);
        }
        String message = consoleMessage.message();
        if (message.endsWith("Liya")) {
            // A marked message shorter than 54 characters throws here; the second substring is
            // only read when the state matches.
            String state = message.substring(0, 54).toLowerCase();
            String previous = new String(solveUI.cubeState);
            if (state.equals(previous) && message.substring(55, message.indexOf('>')).equals("0")) {
                solved = true;
                webView.evaluateJavascript("cube.setDuration(" + AppSettings.animationSpeed + ");", null);
            } else {
                webView.evaluateJavascript("cube.setDuration(0);", null);
            }
        }
        return super.onConsoleMessage(consoleMessage);
    }

}
