// Stand-in for CameraX ImageAnalysis.Builder: its mutable options.
package analysis;

import captureconfig.MutableOptions;

public class AnalysisSetup {
    public final MutableOptions options = new MutableOptions();

    public AnalysisSetup(int kind) {
    }
}
