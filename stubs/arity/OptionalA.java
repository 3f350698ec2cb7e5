// Stand-in for kotlin.jvm.functions.Function4..22 (one name for all); signature only.
package arity;

public interface OptionalA<R> {
}
