// Stand-in for kotlinx.coroutines CompletedExceptionally; signature only.
package coroutines;

public class CompletedWithError {
    public final Throwable cause;

    public CompletedWithError(Throwable cause, boolean handled) {
        this.cause = cause;
    }
}
