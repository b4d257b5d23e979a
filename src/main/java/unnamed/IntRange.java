/*
 * A closed int range over IntProgression. Any empty range, where first is above last, equals any
 * other empty range and hashes to -1. Non-empty ranges compare by first and last only, so the step
 * is ignored.
 */
package unnamed;

public final class IntRange extends IntProgression implements ClosedRange {
    /**
     * A start of 1 above an end of 0 makes this range empty.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                IntProgression progression = (IntRange) other;
                return this.first == progression.first && this.last == progression.last;
            }
            return true;
        }
        return false;
    }

    @Override
    public final Comparable getEndInclusive() {
        return last;
    }

    @Override
    public final Comparable getStart() {
        return first;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For the range 2..5 the hash is 2 * 31 + 5 = 67.
        return first * 31 + last;
    }

    @Override
    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }
}
