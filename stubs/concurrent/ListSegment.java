// Stand-in for kotlinx.coroutines Segment; signature only.
package concurrent;

public class ListSegment {
}
