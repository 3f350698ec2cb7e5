// Stand-in for CameraX OptionsBundle: of = from.
package captureconfig;

import java.util.HashMap;
import java.util.Map;

public class OptionsSnapshot {
    public final Map<ConfigOption, Object> values;

    private OptionsSnapshot(Map<ConfigOption, Object> values) {
        this.values = values;
    }

    public static OptionsSnapshot of(MutableOptions options) {
        // Keys match by instance here, not by CameraX's option id.
        return new OptionsSnapshot(new HashMap<>(options.values));
    }
}
