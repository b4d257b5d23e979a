/*
 * Failed result that carries an optional cause. Equality and hashing depend only on that cause, so
 * two instances with equal causes, or both with null causes, compare equal.
 */
package unnamed;

public final class Closed extends FailedResult {
    public final Throwable cause;

    public Closed(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Closed) {
            return Checks.areEqual(this.cause, ((Closed) o).cause);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Throwable cause = this.cause;
        if (cause != null) {
            return cause.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ")";
    }
}
