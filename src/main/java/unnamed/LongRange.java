/*
 * Inclusive range of longs from first to last; a range whose first is above its last is empty.
 */
package unnamed;

public final class LongRange extends RangeBase implements ClosedRange {
    public final boolean contains(long value) {
        return this.first <= value && value <= this.last;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof LongRange) {
            long first = this.first;
            long last = this.last;
            // Two non-empty ranges are equal only when both ends match, while any empty range
            // equals any other, e.g. 5..3 equals 9..1.
            if (first <= last) {
                return first == ((LongRange) other).first && last == ((LongRange) other).last;
            }
            long otherFirst = ((LongRange) other).first;
            if (otherFirst > ((LongRange) other).last) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Comparable getEndInclusive() {
        return Long.valueOf(this.last);
    }

    @Override
    public final Comparable getStart() {
        return Long.valueOf(this.first);
    }

    @Override
    public final int hashCode() {
        long first = this.first;
        long last = this.last;
        // Every empty range hashes to -1, matching equals.
        if (first > last) {
            return -1;
        }
        // Each end is folded by XOR of its high and low 32 bits, then first times 31 is added to
        // last, e.g. 1..2 gives 31 + 2 = 33.
        return (int) ((last ^ (last >>> 32)) + ((first ^ (first >>> 32)) * 31));
    }

    @Override
    public final String toString() {
        // Prints e.g. 1..5; an empty range keeps its ends, as 5..3.
        return this.first + ".." + this.last;
    }

    public LongRange(long start, long endInclusive) {
        super(start, endInclusive);
    }
}
