/*
 * Converts an RgbColor to CIELAB. Each 0..255 channel is linearised with the sRGB curve, mixed
 * into XYZ and scaled by the D65 white point, then passed through the CIELAB cube-root function to
 * give lightness and the two colour axes. Lab only holds the three results.
 */
package app.colorutil;

import color.RgbColor;

// sRGB (D65) to CIELAB, for the colour matching in ColorUtils.nearestColor.
public final class LabConverter {
    public static final class Lab {
        public final double lightness;
        public final double greenRed;
        public final double blueYellow;

        public Lab(double lightness, double greenRed, double blueYellow) {
            this.lightness = lightness;
            this.greenRed = greenRed;
            this.blueYellow = blueYellow;
        }
    }

    public static Lab toLab(RgbColor color) {
        double r = linear(color.getRed());
        double g = linear(color.getGreen());
        double b = linear(color.getBlue());
        double x = (r * 0.4124564 + g * 0.3575761 + b * 0.1804375) / 0.95047;
        double y = r * 0.2126729 + g * 0.7151522 + b * 0.0721750;
        double z = (r * 0.0193339 + g * 0.1191920 + b * 0.9503041) / 1.08883;
        double fx = f(x);
        double fy = f(y);
        double fz = f(z);
        return new Lab(116.0 * fy - 16.0, 500.0 * (fx - fy), 200.0 * (fy - fz));
    }

    private static double linear(int channel) {
        double c = channel / 255.0;
        // At or below 0.04045 the sRGB curve is a straight line; above it the power-2.4 segment
        // applies.
        return c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    private static double f(double t) {
        // 216/24389 is the CIELAB threshold (6/29)³. Below it a straight line replaces the cube
        // root, and the two pieces meet at the threshold.
        return t > 216.0 / 24389.0 ? Math.cbrt(t) : (24389.0 / 27.0 * t + 16.0) / 116.0;
    }
}
