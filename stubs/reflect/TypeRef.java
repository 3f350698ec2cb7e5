// Stand-in for kotlin.reflect.KClass; signature only.
package reflect;

public interface TypeRef {
}
