// Stand-in for Firebase components' LazySet; signature only.
package app.lazy;

import java.util.HashSet;
import java.util.Set;

public class MultiSet {
    public Set rawSet = new HashSet();
    public Set valueSet;
}
