// Stand-in for CameraX MutableOptionsBundle.
package captureconfig;

import java.util.HashMap;
import java.util.Map;

public class MutableOptions {
    /**
     * Keys compare by identity, unlike CameraX, whose options match by id.
     */
    public final Map<ConfigOption, Object> values = new HashMap<>();

    public void put(ConfigOption option, Object value) {
        values.put(option, value);
    }
}
