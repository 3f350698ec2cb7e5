// Stand-in for CameraX ImageOutputConfig.validateConfig: the stand-in configs are always valid.
package captureconfig;

public class ConfigValidator {
    public static void validate(Object config) {
    }
}
