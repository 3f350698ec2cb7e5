package mathutil;

public final class ColorMath {
    // Hue angle of (a, b) in degrees, 0..360.
    public static double hueDegrees(double b, double a) {
        if (a == 0.0 && b == 0.0) {
            return 0.0;
        }
        double h = Math.toDegrees(Math.atan2(b, a));
        return h < 0 ? h + 360.0 : h;
    }
}
