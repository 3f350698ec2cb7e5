// Stand-in for CameraX ProcessCameraProvider under its obfuscated name: b = getInstance,
// c = hasCamera, a = bindToLifecycle, e = unbindAll.
package androidx.camera.lifecycle;

import android.content.Context;

import cache.CacheEntry;
import capture.AnalysisUseCase;
import capture.LensSelector;
import capture.PreviewUseCase;
import w.CameraSession;

public class c_2 extends ProcessCameraProvider {
    public static CacheEntry b(Context context) {
        return getInstance(context);
    }

    public boolean c(LensSelector selector) {
        return hasCamera(selector);
    }

    public CameraSession a(Object owner, LensSelector selector, PreviewUseCase preview, AnalysisUseCase analysis) {
        return bindToLifecycle(owner, selector, preview, analysis);
    }

    public void e() {
        unbindAll();
    }
}
