/*
 * Runs JavaScript in a CubeWebClient's WebView that adds an algorithm string to cube.twistQueue
 * and then sets cube.manSolved to true. The algorithm is read from the shared Ref.ObjectRef when
 * run executes, not at construction, so whatever the element holds at that moment is what gets
 * queued. Both kind branches build and evaluate the same two statements.
 */
package app.cube;

import android.webkit.WebView;

import com.google.android.gms.internal.play_billing.p1_2;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

public final class AlgorithmQueueRunnable implements Runnable {
    public final int kind;
    public final CubeWebClient owner;
    /**
     * Its element is cast to String at run time; String.valueOf turns a null element into the text
     * null.
     */
    public final Ref.ObjectRef algorithm;

    public AlgorithmQueueRunnable(final CubeWebClient owner, final Ref.ObjectRef algorithm, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.algorithm = algorithm;
    }

    // Escapes a value for use inside a single-quoted JavaScript string.
    private static String escapeForJavascript(final String value) {
        // Backslashes are doubled first so that the backslashes added by the later replacements
        // are not doubled again; for example, R U' becomes R U\'.
        return String.valueOf(value)
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final CubeWebClient owner = this.owner;
                final Ref.ObjectRef mappedAlgorithm = this.algorithm;
                Intrinsics.checkNotNull(owner, "this$0");
                Intrinsics.checkNotNull(mappedAlgorithm, "$mappedAlgorithm");
                final String algorithmQueueInjection = p1_2.m(new StringBuilder("cube.twistQueue.add('"), escapeForJavascript((String) mappedAlgorithm.element), "');");
                final WebView webView = owner.webView;
                // The queue statement is submitted before the manSolved assignment, and both use a
                // null callback, so no result is read back.
                webView.evaluateJavascript(algorithmQueueInjection, null);
                webView.evaluateJavascript("cube.manSolved = true;", null);
            } break;
            default: {
                final CubeWebClient owner2 = this.owner;
                final Ref.ObjectRef mappedAlgorithm = this.algorithm;
                Intrinsics.checkNotNull(owner2, "this$0");
                Intrinsics.checkNotNull(mappedAlgorithm, "$mappedAlgorithm");
                final String algorithmQueueInjection = p1_2.m(new StringBuilder("cube.twistQueue.add('"), escapeForJavascript((String) mappedAlgorithm.element), "');");
                final WebView webView = owner2.webView;
                webView.evaluateJavascript(algorithmQueueInjection, null);
                webView.evaluateJavascript("cube.manSolved = true;", null);
            }
        }
    }
}
