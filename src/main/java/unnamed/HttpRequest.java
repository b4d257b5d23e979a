package unnamed;

/**
 * An HTTP request.
 */
public final class HttpRequest {
}
