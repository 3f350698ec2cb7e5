// Signature-only stand-in for an empty crop rectangle constant.
package geometry;

import android.graphics.RectF;

public final class RectConstants {
    public static final RectF DEFAULT_RECT = new RectF();
}
