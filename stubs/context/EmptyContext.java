// Stand-in for kotlin.coroutines.EmptyCoroutineContext; signature only.
package context;

public class EmptyContext implements ExecutionContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    public Object get(Object key) {
        return null;
    }

    public Object fold(Object initial, Object operation) {
        return initial;
    }

    public ExecutionContext plus(ExecutionContext other) {
        return other;
    }
}
