// Stand-in for the kotlinx.coroutines context fold operations (foldCopies); signature only.
package coroutines;

public class ContextChecks {
    public static final Object BOOLEAN_FOLD = new Object();
    public static final Object CONTEXT_FOLD = new Object();
}
