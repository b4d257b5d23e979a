package unnamed;

/**
 * Longs from first to last by step 1.
 */
public class RangeBase {
    public final long first;
    public final long last;

    /**
     * Both ends are inclusive. If first is greater than last, the range holds no values.
     */
    public RangeBase(long start, long endInclusive) {
        this.first = start;
        this.last = endInclusive;
    }
}
