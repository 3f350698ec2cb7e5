// Stand-in for kotlin.jvm.internal.FunctionBase (its arity), as ColorUtils' merged stdlib code uses it.
package internals;

public interface ArityFunction {
    int arity();
}
