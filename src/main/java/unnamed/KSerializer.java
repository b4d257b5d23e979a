package unnamed;

/**
 * Writes a value to an Encoder and reads it back from a Decoder.
 */
public interface KSerializer extends Serializer {
    /**
     * The value arrives as Object; implementations cast it to the type they write.
     */
    void serialize(Encoder encoder, Object value);
}
