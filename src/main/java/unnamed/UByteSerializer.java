/*
 * Serializer for unsigned bytes that wraps a signed byte as an inline value named kotlin.UByte
 * over the byte descriptor. The encoded form is therefore a plain byte, and decoding rebuilds an
 * UnsignedByte from it.
 */
package unnamed;

public final class UByteSerializer implements KSerializer {
    public static final UByteSerializer INSTANCE;
    public static final InlineSignatureType descriptor;

    static {
        UByteSerializer serializer = new UByteSerializer();
        INSTANCE = serializer;
        descriptor = Checks.inlineDescriptor("kotlin.UByte", ShortSerializers.BYTE);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        byte b = ((UnsignedByte) value).value;
        Checks.checkNotNullParameter(encoder, "encoder");
        encoder.encodeInline(descriptor).encodeByte(b);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Checks.checkNotNullParameter(decoder, "decoder");
        return new UnsignedByte(decoder.decodeInline(descriptor).decodeByte());
    }
}
