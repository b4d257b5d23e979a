/*
 * Unchecked exception with an optional message and cause, so callers need not declare it.
 */
package unnamed;

public final class ValueException extends RuntimeException {
    public ValueException() {
    }

    public ValueException(String message) {
        super(message);
    }

    public ValueException(String message, Throwable cause) {
        super(message, cause);
    }
}
