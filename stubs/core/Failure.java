// Stand-in for kotlin.Result.Failure; signature only.
package core;

public class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
