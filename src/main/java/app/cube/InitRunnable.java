package app.cube;

/**
 * Hands a value to the cube page on the UI thread: kind 0 sets the camera's field of view, kind 1
 * the time one twist takes, in ms.
 */
public final class InitRunnable implements Runnable {
    public final CubeWebClient client;
    public final int value;
    public final int kind;

    public InitRunnable(CubeWebClient client, int value, int kind) {
        this.client = client;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            this.client.webView.evaluateJavascript("cube.camera.fov = " + this.value + "; cube.camera.updateProjectionMatrix();", null);
        } else {
            this.client.webView.evaluateJavascript("cube.twistDuration = " + this.value + ";", null);
        }
    }
}
