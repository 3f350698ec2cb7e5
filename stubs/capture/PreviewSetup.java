// Stand-in for CameraX Preview.Builder: its mutable options.
package capture;

import captureconfig.MutableOptions;

public class PreviewSetup {
    public final MutableOptions options = new MutableOptions();

    public PreviewSetup(int kind) {
    }
}
