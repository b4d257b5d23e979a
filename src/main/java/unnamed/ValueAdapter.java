/*
 * Declares a source getter, a consumer of values, and a conversion of values into Wrapped.
 */
package unnamed;

public interface ValueAdapter {
    Object getSource();

    void consume(Object value);

    Wrapped adapt(Object value);
}
