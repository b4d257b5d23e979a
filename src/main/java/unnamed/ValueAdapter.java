package unnamed;

/**
 * Reads a value, consumes one, or wraps an object into a Wrapped.
 */
public interface ValueAdapter {
    Object value();

    void consume(Object obj);

    Wrapped wrap(Object obj);
}
