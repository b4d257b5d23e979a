/*
 * Holds a string and prints it in angle brackets; for example, the value abc prints as <abc>.
 */
package unnamed;

public final class Wrapped {
    public final String value;

    public Wrapped(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return "<" + this.value + '>';
    }
}
