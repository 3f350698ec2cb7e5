// Stand-in for kotlin.coroutines.CoroutineContext; signature only.
package context;

public interface ExecutionContext {
    Object get(Object key);

    Object fold(Object initial, Object operation);

    ExecutionContext plus(ExecutionContext other);
}
