// Stand-in for kotlin.jvm.functions.Function1; signature only.
package functions;

public interface ChainC {
}
