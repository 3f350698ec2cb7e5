// Stand-in for androidx.core's R.styleable GradientColor arrays; signature only.
package styleable;

public class AttrIds {
    public static int[] GRADIENT_COLOR = new int[0];
    public static int[] GRADIENT_COLOR_ITEM = new int[0];
}
