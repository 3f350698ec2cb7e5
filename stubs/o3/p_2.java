// Stand-in for datatransport's TransportImpl (obfuscated name); signature only.
package o3;

public class p_2 {
    public Context a = new Context();

    public static class Context {
        public i_2 c(l3.c_2 priority) {
            return new i_2();
        }
    }
}
