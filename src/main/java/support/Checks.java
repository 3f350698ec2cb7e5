package support;

import java.util.Arrays;

import color.RgbColor;
import solver.CubeState;

// Helpers of ColorUtils: a move from the solver's move table, the colour key, the stack trace trim.
public final class Checks {
    public static void applyMove(CubeState cube, int times, int move) {
        for (int i = 0; i < times; i++) {
            cube.applyMove(move);
        }
    }

    public static Object keyOf(RgbColor color) {
        return color;
    }

    // Drops the frames up to and including the last one of the named class.
    public static <T extends Throwable> T trimStackTrace(String className, T throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}
