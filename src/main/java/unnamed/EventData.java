package unnamed;

/**
 * Settings an HTTP/2 peer sends.
 */
public final class EventData {
}
