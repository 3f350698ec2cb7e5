// Stand-in for kotlinx.coroutines UndispatchedMarker; signature only.
package coroutines;

public class MarkerKey {
    public static final MarkerKey INSTANCE = new MarkerKey();
}
