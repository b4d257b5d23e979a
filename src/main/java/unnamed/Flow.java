package unnamed;

/**
 * A cold stream of values, emitted to the collector on each collect.
 */
public interface Flow {
    /**
     * Takes the caller's continuation, so a collect call may suspend before returning.
     */
    Object collect(Object collector, Continuation continuation);
}
