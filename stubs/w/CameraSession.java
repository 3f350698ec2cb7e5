// Stand-in for CameraX Camera: info().hasFlash() = getCameraInfo().hasFlashUnit(),
// control().enableTorch(on) = getCameraControl().enableTorch(on). The stand-in has a torch unless
// the system property camera.flash is "false".
package w;

public class CameraSession {
    public static boolean torchOn;

    public Info info() {
        return new Info();
    }

    public Control control() {
        return new Control();
    }

    public static class Info {
        public boolean hasFlash() {
            return !"false".equals(System.getProperty("camera.flash"));
        }
    }

    public static class Control {
        public void enableTorch(boolean on) {
            if (new Info().hasFlash()) torchOn = on;
        }
    }
}
