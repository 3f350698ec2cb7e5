/*
 * Stores the string result of an evaluated script on its CubeWebClient and then clears
 * waitingResult, signalling that jsResult now holds that value.
 */
package app.cube;

import android.webkit.ValueCallback;

import kotlin.jvm.internal.Intrinsics;

public final class JavascriptResultCallback implements ValueCallback {
    public final CubeWebClient owner;

    public JavascriptResultCallback(final CubeWebClient owner) {
        this.owner = owner;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(final Object value) {
        final String result = (String) value;
        final CubeWebClient owner = this.owner;
        Intrinsics.checkNotNull(owner, "this$0");
        owner.jsResult = result;
        owner.waitingResult = false;
    }
}
