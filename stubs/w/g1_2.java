// Stand-in for a CameraX ImageProxy (obfuscated): d0 = image format.
package w;

public class g1_2 {
    public final int d0;

    public g1_2(int format) {
        this.d0 = format;
    }

    public void close() {
    }
}
