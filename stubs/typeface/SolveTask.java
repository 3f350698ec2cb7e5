// Stand-in for androidx.core TypefaceCompatBaseImpl.StyleExtractor; signature only.
package typeface;

public interface SolveTask {
    boolean isItalic(Object font);

    int getWeight(Object font);
}
