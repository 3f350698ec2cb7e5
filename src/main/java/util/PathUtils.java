/*
 * Joins three strings end to end with plain concatenation.
 */
package util;

public final class PathUtils {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
