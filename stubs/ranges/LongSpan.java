// Stand-in for kotlin.ranges.LongRange; signature only.
package ranges;

public class LongSpan extends LongSeries {
    public LongSpan(long start, long endInclusive) {
        super(start, endInclusive);
    }
}
