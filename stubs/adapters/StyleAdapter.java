// Stand-in for the androidx.core StyleExtractor lambdas (font files and font entries); signature only.
package adapters;

import typeface.SolveTask;

public class StyleAdapter implements SolveTask {
    public StyleAdapter(int kind, Object owner) {
    }

    public boolean isItalic(Object font) {
        return false;
    }

    public int getWeight(Object font) {
        return 400;
    }
}
