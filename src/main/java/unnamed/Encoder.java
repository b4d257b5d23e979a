package unnamed;

/**
 * Writes primitive values, inline values and structures to a serialized form.
 */
public interface Encoder {
    void encodeByte(byte value);

    void encodeShort(short value);

    void encodeInt(int value);

    void encodeLong(long value);

    void encodeDouble(double value);

    Encoder encodeInline(SerialDescriptor descriptor);

    CompositeEncoder beginStructure(SerialDescriptor descriptor);

    /**
     * Like beginStructure, with the element count given up front.
     */
    CompositeEncoder beginCollection(SerialDescriptor descriptor, int size);
}
