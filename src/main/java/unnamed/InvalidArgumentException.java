/*
 * Unchecked argument failure that only carries a message, passed straight to
 * IllegalArgumentException.
 */
package unnamed;

public final class InvalidArgumentException extends IllegalArgumentException {
  public InvalidArgumentException(String message) {
    super(message);
  }
}
