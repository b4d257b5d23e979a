/*
 * Single-method interface for objects that yield a value on demand.
 */
package unnamed;

public interface ValueProvider {

    Object getValue();

}
