package unnamed;

/**
 * A range of comparable values from start to endInclusive, both included.
 */
public interface ClosedRange {
    Comparable getStart();

    Comparable getEndInclusive();

    /**
     * Empty only when start is greater than end; equal bounds hold one value.
     */
    default boolean isEmpty() {
        return getStart().compareTo(getEndInclusive()) > 0;
    }
}
