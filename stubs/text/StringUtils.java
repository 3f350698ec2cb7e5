// Stand-in for Kotlin's StringsKt helpers (the app's copy under a made-up name).
package text;

import java.util.ArrayList;
import java.util.List;

public final class StringUtils {

    private StringUtils() {
    }

    private static boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Splits at every delimiter, keeping empty parts. */
    public static List<String> split(CharSequence text, String[] delimiters) {
        String s = text.toString();
        List<String> parts = new ArrayList<>();
        int start = 0;
        int i = 0;
        while (i <= s.length()) {
            String found = null;
            for (String d : delimiters) {
                if (!d.isEmpty() && s.startsWith(d, i)) {
                    found = d;
                    break;
                }
            }
            if (found != null) {
                parts.add(s.substring(start, i));
                i += found.length();
                start = i;
            } else {
                i++;
            }
        }
        parts.add(s.substring(start));
        return parts;
    }

    public static int indexOf(CharSequence text, String value, int startIndex, boolean ignoreCase, int mask) {
        String s = text.toString();
        if (!ignoreCase) {
            return s.indexOf(value, startIndex);
        }
        for (int i = Math.max(startIndex, 0); i + value.length() <= s.length(); i++) {
            if (s.regionMatches(true, i, value, 0, value.length())) {
                return i;
            }
        }
        return -1;
    }
}
