// Stand-in for the kotlinx.coroutines foldCopies fold lambda; signature only.
package folding;

import refs.Flag;

public class CopyFold {
    public CopyFold(int kind, Flag leftover, boolean isNewCoroutine) {
    }
}
