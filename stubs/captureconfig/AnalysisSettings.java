// Stand-in for CameraX ImageAnalysisConfig: MODE_OPTION = OPTION_BACKPRESSURE_STRATEGY.
package captureconfig;

public class AnalysisSettings {
    public static final ConfigOption MODE_OPTION = new ConfigOption("camerax.core.imageAnalysis.backpressureStrategy");

    public final OptionsSnapshot options;

    public AnalysisSettings(OptionsSnapshot options) {
        this.options = options;
    }
}
