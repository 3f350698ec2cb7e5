// Stand-in for kotlin.jvm.functions.Function3; signature only.
package functions;

public interface ChainF {
}
