// Stand-in for the kotlinx.coroutines segment CLOSED marker; signature only.
package concurrent;

public class SegmentMarkers {
    public static final Object CLOSED = new Object();
}
