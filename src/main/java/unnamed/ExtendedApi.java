package unnamed;

/**
 * The receiving side of a channel.
 */
public interface ExtendedApi {
}
