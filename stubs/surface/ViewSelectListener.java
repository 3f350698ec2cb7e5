// Signature-only stand-in for a camera surface's transformation listener.
package surface;

public interface ViewSelectListener {
    void onTransformUpdate(TransformInfo info);
}
