// Stand-in for a CameraX surface quirk; signature only.
package quirks;

import camera.DeviceQuirk;

public class SurfaceQuirk implements DeviceQuirk {
}
