// Stand-in for a CameraX Config.Option key.
package captureconfig;

public class ConfigOption {
    public final String id;

    public ConfigOption(String id) {
        this.id = id;
    }
}
