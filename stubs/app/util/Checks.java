// Stand-in for Kotlin's Intrinsics null checks and comparisons (the app's copy under a made-up
// name); the twin names are the same checks.
package app.util;

import java.util.Arrays;
import java.util.List;

public final class Checks {

    private Checks() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        checkParameterIsNotNull(value, name);
    }

    public static void checkParameter(Object value, String name) {
        checkParameterIsNotNull(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkParameterIsNotNull(value, name);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        checkExpressionValueIsNotNull(value, expression);
    }

    public static void checkExpressionValue(Object value, String expression) {
        checkExpressionValueIsNotNull(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    public static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }
}
