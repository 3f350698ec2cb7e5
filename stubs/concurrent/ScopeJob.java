// Stand-in for kotlinx.coroutines ScopeCoroutine; signature only.
package concurrent;

public interface ScopeJob {
    Object completeOnce(Object state);
}
