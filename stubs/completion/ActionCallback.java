// Stand-in, signatures only, for the ads library callback that ViewRunnable kind 0 hands on; no
// app job reaches that kind.
package completion;

public interface ActionCallback {
    default void set(Object value) {
    }
}
