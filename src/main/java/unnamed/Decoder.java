package unnamed;

/**
 * Reads primitive values, inline values and structures from a serialized form.
 */
public interface Decoder {
    byte decodeByte();

    short decodeShort();

    int decodeInt();

    long decodeLong();

    double decodeDouble();

    Decoder decodeInline(SerialDescriptor descriptor);

    /**
     * The elements of the structure are then read through the returned decoder.
     */
    CompositeDecoder beginStructure(SerialDescriptor descriptor);
}
