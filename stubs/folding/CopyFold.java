// Stand-in for the kotlinx.coroutines foldCopies fold lambda; signature only.
package folding;

import kotlin.jvm.internal.Ref;

public class CopyFold {
    public CopyFold(int kind, Ref.ObjectRef<Object> leftover, boolean isNewCoroutine) {
    }
}
