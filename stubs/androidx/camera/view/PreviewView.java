// Stand-in for CameraX PreviewView: shows nothing; getBitmap() gives the stand-in camera's current
// frame scaled to fill this view (centre crop), or null when no camera is bound.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.lifecycle.ProcessCameraProvider;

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
        int w = getWidth() > 0 ? getWidth() : frame.getWidth();
        int h = getHeight() > 0 ? getHeight() : frame.getHeight();
        float scale = Math.max((float) w / frame.getWidth(), (float) h / frame.getHeight());
        float fw = frame.getWidth() * scale, fh = frame.getHeight() * scale;
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(frame, new Rect(0, 0, frame.getWidth(), frame.getHeight()),
                new RectF((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2), null);
        return out;
    }
}
