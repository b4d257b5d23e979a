package unnamed;

/**
 * An HTTP response.
 */
public final class HttpResponse {
}
