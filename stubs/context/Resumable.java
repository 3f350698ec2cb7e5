// Stand-in for kotlin.coroutines.Continuation; signature only.
package context;

public interface Resumable {
}
