/*
 * Serializes short and byte values through one class. The descriptor given at construction picks
 * whether deserialize and serialize use the byte or the short calls of the decoder and encoder,
 * and the two shared instances differ only in that descriptor.
 */
package unnamed;

/**
 * Serializers of the short integers: INSTANCE for kotlin.Short, BYTE for kotlin.Byte.
 */
public final class ShortSerializers implements KSerializer {
    public static final ShortSerializers INSTANCE = new ShortSerializers(new PrimitiveDescriptor("kotlin.Short", PrimitiveKind.SHORT));
    public static final ShortSerializers BYTE = new ShortSerializers(new PrimitiveDescriptor("kotlin.Byte", PrimitiveKind.BYTE));

    public final PrimitiveDescriptor descriptor;

    public ShortSerializers(PrimitiveDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Checks.checkNotNullParameter(decoder, "decoder");
        // Only BYTE goes to the byte call; every other kind, SHORT included, is read as a short.
        if (descriptor.kind == PrimitiveKind.BYTE) {
            return Byte.valueOf(decoder.decodeByte());
        }
        return Short.valueOf(decoder.decodeShort());
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The cast to Number accepts any numeric value; byteValue and shortValue keep only the low
        // 8 or 16 bits, so 300 written as a byte becomes 44.
        Number number = (Number) value;
        Checks.checkNotNullParameter(encoder, "encoder");
        if (descriptor.kind == PrimitiveKind.BYTE) {
            encoder.encodeByte(number.byteValue());
        } else {
            encoder.encodeShort(number.shortValue());
        }
    }
}
