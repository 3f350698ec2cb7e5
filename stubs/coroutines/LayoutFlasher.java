// Stand-in for kotlinx.coroutines UndispatchedCoroutine; signature only.
package coroutines;

import context.ExecutionContext;

public interface LayoutFlasher {
    void bindContext(ExecutionContext context, Object value);
}
