// Stand-in for androidx.collection ArrayMap; signature only.
package collections;

import java.util.HashMap;

public class SmallMap extends HashMap {
    public SmallMap(int capacity) {
        super(capacity);
    }
}
