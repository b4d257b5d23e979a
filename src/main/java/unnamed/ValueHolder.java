/*
 * A Holder subtype that adds one accessor returning its value as Object.
 */
package unnamed;

public interface ValueHolder extends Holder {
    Object getValue();
}
