// Stand-in for CameraX ProcessCameraProvider, with a stand-in camera device: its frames are the image
// files in the folder named by the system property camera.frames (name order, one file a frame, the
// last repeating); without that folder there is no camera. A bound analyzer gets one frame a second
// on its executor; PreviewView.getBitmap() shows the current frame.
package androidx.camera.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Executor;

import cache.CacheEntry;
import capture.AnalysisUseCase;
import capture.LensSelector;
import capture.PreviewUseCase;
import w.CameraSession;
import java.nio.file.Files;
import java.io.IOException;

public class ProcessCameraProvider {
    public static final long FRAME_MS = 1000;

    private static c_2 instance;
    private static File[] files;
    private static int frameIndex;
    private static Bitmap frame;
    private int binding;

    public static CacheEntry getInstance(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        final ProcessCameraProvider provider = instance;
        return new CacheEntry() {
            public Object get() {
                return provider;
            }

            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }
        };
    }

    static File[] frameFiles() {
        String dir = System.getProperty("camera.frames");
        File[] list = dir == null ? null : new File(dir).listFiles(File::isFile);
        if (list == null || list.length == 0) return null;
        Arrays.sort(list);
        return list;
    }

    public boolean hasCamera(LensSelector selector) {
        return frameFiles() != null && selector == LensSelector.PRIMARY_CAMERA;
    }

    public CameraSession bindToLifecycle(Object owner, LensSelector selector, PreviewUseCase preview,
                                         AnalysisUseCase analysis) {
        files = frameFiles();
        frameIndex = -1;
        frame = null;
        final int id = ++binding;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            public void run() {
                if (id != binding || files == null) return;
                if (owner instanceof Activity && ((Activity) owner).isDestroyed()) return;
                if (frameIndex < files.length - 1 || frame == null) {
                    frameIndex = Math.min(frameIndex + 1, files.length - 1);
                    frame = decode(files[frameIndex]);
                }
                if (analysis.analyzer != null) {
                    analysis.executor.execute(() -> analysis.analyzer.d(new w.g1_2(35)));
                }
                handler.postDelayed(this, FRAME_MS);
            }
        });
        return new CameraSession();
    }

    // Decoded from the bytes: decodeFile's descriptor handling fails under native graphics.
    static Bitmap decode(File file) {
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            return null;
        }
    }

    public void unbindAll() {
        binding++;
    }

    /** The frame the stand-in camera shows now, or null without a bound camera. */
    public static Bitmap currentFrame() {
        return frame;
    }
}
