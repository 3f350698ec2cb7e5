// Stand-in for androidx.core WrappedDrawableApi21; signature only.
package app.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class TintedDrawable extends Drawable {
    public TintedDrawable(TintedDrawableState state, Resources res) {
    }

    public static void prepare() {
    }

    /**
     * Draws nothing, unlike androidx, which delegates drawing to the wrapped drawable.
     */
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
