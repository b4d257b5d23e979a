package unnamed;

/**
 * The body of an HTTP response.
 */
public final class ResponseBodySource {
}
