// Stand-in for CameraX Quirk; signature only.
package camera;

public interface DeviceQuirk {
}
