// Stand-in for CameraX PreviewView: shows nothing; getBitmap() gives the stand-in camera's current
// frame scaled to fill this view (centre crop), or null when no camera is bound.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.lifecycle.ProcessCameraProvider;

/**
 * Draws nothing, unlike CameraX, which shows the live preview; getBitmap fills the view by the
 * larger scale ratio and centres the frame, as CameraX's default FILL_CENTER does.
 */
public class PreviewView extends FrameLayout {
    private final Object surfaceProvider = new Object();

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Object getSurfaceProvider() {
        return surfaceProvider;
    }

    public Bitmap getBitmap() {
        Bitmap frame = ProcessCameraProvider.currentFrame();
        if (frame == null) return null;
        int fw = frame.getWidth(), fh = frame.getHeight();
        int w = getWidth() > 0 ? getWidth() : fw;
        int h = getHeight() > 0 ? getHeight() : fh;
        float scale = Math.max((float) w / fw, (float) h / fh);
        int[] src = new int[fw * fh];
        frame.getPixels(src, 0, fw, 0, 0, fw, fh);
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            int sy = Math.min(fh - 1, Math.max(0, (int) ((y - (h - fh * scale) / 2) / scale)));
            for (int x = 0; x < w; x++) {
                int sx = Math.min(fw - 1, Math.max(0, (int) ((x - (w - fw * scale) / 2) / scale)));
                out[y * w + x] = src[sy * fw + sx];
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }
}
