// Stand-in for kotlin.ranges.LongProgression; signature only.
package ranges;

/**
 * Has no step, unlike LongProgression.
 */
public class LongSeries {
    public final long first;
    public final long last;

    public LongSeries(long first, long last) {
        this.first = first;
        this.last = last;
    }

    public long getLast() {
        return last;
    }
}
