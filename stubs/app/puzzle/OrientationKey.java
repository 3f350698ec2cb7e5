// Signature-only stand-in for a camera output's orientation (merged library code no app job reaches).
package app.puzzle;

public class OrientationKey {
    public int rotationDegrees;
    public boolean mirrored;
}
