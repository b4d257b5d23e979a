package unnamed;

/**
 * A BaseCallback subtype with no members of its own.
 */
public interface KeyedCodec extends BaseCallback {
}
