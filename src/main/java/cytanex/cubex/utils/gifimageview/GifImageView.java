/*
 * Decodes the given bytes with ImageDecoder, which gives an animated drawable for a GIF. If that
 * decode throws or the class cannot be linked, it falls back to a still bitmap from BitmapFactory.
 * start() plays the drawable only when playing is true and it is Animatable, and clearTask stops
 * and removes it on the main thread through handler.
 */
package cytanex.cubex.utils.gifimageview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.nio.ByteBuffer;

/** An ImageView that shows a GIF given as bytes; start() plays it when the platform can animate it. */
public class GifImageView extends ImageView {
    public boolean playing;
    public boolean rendering;
    public boolean clearPending;
    public Thread animationThread;
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Stops the animation and clears the picture; callers post it to handler.
    public final Runnable clearTask = new Runnable() {
        @Override
        public void run() {
            Drawable drawable = getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).stop();
            }
            clearPending = false;
            setImageDrawable(null);
        }
    };

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBytes(byte[] bytes) {
        try {
            Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(bytes)));
            setImageDrawable(drawable);
        } catch (Exception | LinkageError e) {
            setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }

    public void start() {
        Drawable drawable = getDrawable();
        // A fallback bitmap is not Animatable, so start() does nothing for it.
        if (playing && drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
