// Stand-in for CameraX PreviewConfig.
package captureconfig;

public class PreviewSettings {
    public final OptionsSnapshot options;

    public PreviewSettings(OptionsSnapshot options) {
        this.options = options;
    }
}
