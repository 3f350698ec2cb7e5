// Stand-in for the kotlinx.coroutines job state helpers (COMPLETING_WAITING_CHILDREN, unboxState); signature only.
package coroutines;

public class PlateColorListener {
    public static final Object WAITING = new Object();

    public static Object unbox(Object state) {
        return state;
    }
}
