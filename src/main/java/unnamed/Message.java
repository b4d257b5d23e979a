package unnamed;

/**
 * An HTTP/2 stream.
 */
public final class Message {
}
