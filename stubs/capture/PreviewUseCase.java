// Stand-in for CameraX Preview: keeps the surface provider it is given; nothing is drawn.
package capture;

import java.util.concurrent.Executor;

import captureconfig.PreviewSettings;

public class PreviewUseCase {
    public static final Executor DEFAULT_EXECUTOR = Runnable::run;

    public Executor executor;
    public Object surfaceProvider;

    public PreviewUseCase(PreviewSettings config) {
    }

    public void attachSurfaceProvider(Object provider) {
        surfaceProvider = provider;
    }
}
