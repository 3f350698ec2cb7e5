// Stand-in for kotlin.jvm.functions.Function2; signature only.
package functions;

public interface TwoArgFunction {
    Object call(Object first, Object second);
}
