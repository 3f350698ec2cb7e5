// Stand-in for the CoroutineContext.plus fold operation; signature only.
package context;

public class ContextFolds {
    public static final Object COMBINE = new Object();
}
