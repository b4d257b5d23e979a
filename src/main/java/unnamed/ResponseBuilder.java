package unnamed;

/**
 * Builds an HTTP response.
 */
public final class ResponseBuilder {
}
