// Stand-in for kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED; signature only.
package intrinsics;

public class SuspendA {
    public static final Object COROUTINE_SUSPENDED = new Object();
}
