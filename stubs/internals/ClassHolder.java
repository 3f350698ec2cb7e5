// Stand-in for kotlin.jvm.internal.ClassBasedDeclarationContainer, as ColorUtils' merged stdlib code uses it.
package internals;

public interface ClassHolder {
    Class<?> javaType();
}
