// Stand-in for a CameraX quirk carrying a config; signature only.
package quirks;

import camera.DeviceQuirk;

public class ConfigQuirk implements DeviceQuirk {
    public Object config;
}
