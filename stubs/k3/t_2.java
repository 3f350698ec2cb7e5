// Stand-in for datatransport's Logging helper (obfuscated name); signature only.
package k3;

public class t_2 {
    public static String k(String tag) {
        return "TRuntime." + tag;
    }
}
