// Stand-in for datatransport's TransportRuntime (obfuscated name); signature only.
package o3;

public class r_2 {
    public final Uploader d = new Uploader();

    public static r_2 a() {
        return new r_2();
    }

    public static class Uploader {
        public void a(i_2 context, int attempt) {
        }
    }
}
