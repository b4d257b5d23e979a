/*
 * Serializes kotlin.UShort values as inline values whose underlying encoding is a short. serialize
 * unwraps the UShort's raw bits and writes them through the inline encoder for the shared
 * descriptor. deserialize reads a short the same way and wraps it again, so the bits round-trip
 * unchanged.
 */
package unnamed;

public final class UShortSerializer implements KSerializer {
    public static final UShortSerializer INSTANCE = new UShortSerializer();
    public static final InlineSignatureType descriptor = Checks.inlineDescriptor(("kotlin.UShort"), ShortSerializers.INSTANCE);

    @Override
    public final void serialize(Encoder encoder, Object o) {
        // The raw bits are signed. A UShort of 65535 is written as the short -1 and read back as
        // the same bits.
        short bits = ((UShort) o).value;
        Checks.checkNotNullParameter(encoder, "encoder");
        encoder.encodeInline(UShortSerializer.descriptor).encodeShort(bits);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return UShortSerializer.descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Checks.checkNotNullParameter(decoder, "decoder");
        return new UShort(decoder.decodeInline(UShortSerializer.descriptor).decodeShort());
    }
}
