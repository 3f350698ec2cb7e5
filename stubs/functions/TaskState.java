// Stand-in for Kotlin's Function0 under the app's made-up name.
package functions;

public interface TaskState {
    Object invoke();
}
