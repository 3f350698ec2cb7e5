// Stand-in for CameraX CameraSelector: PRIMARY_CAMERA = DEFAULT_BACK_CAMERA, SECONDARY_CAMERA = DEFAULT_FRONT_CAMERA.
package capture;

public class LensSelector {
    public static final LensSelector PRIMARY_CAMERA = new LensSelector(1);
    public static final LensSelector SECONDARY_CAMERA = new LensSelector(0);

    public final int lensFacing;

    public LensSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
