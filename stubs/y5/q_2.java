// Stand-in for Kotlin's Intrinsics under its obfuscated name: i = checkNotNull,
// j = checkNotNullExpressionValue, k = checkNotNullParameter.
package y5;

public final class q_2 {

    public static void i(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void j(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void k(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
