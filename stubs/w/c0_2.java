// Stand-in for CameraX ImageAnalysis.Analyzer (obfuscated): d = analyze.
package w;

public interface c0_2 {
    void d(g1_2 image);

    void e();
}
