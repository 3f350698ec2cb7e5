// Stand-in for kotlin.coroutines.jvm.internal.CoroutineStackFrame; signature only.
package frames;

public interface SegmentBase {
    SegmentBase callerFrame();
}
