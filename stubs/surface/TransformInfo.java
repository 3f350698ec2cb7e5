// Signature-only stand-in for a camera surface's transformation info.
package surface;

public class TransformInfo {
    public int rotationDegrees;
}
