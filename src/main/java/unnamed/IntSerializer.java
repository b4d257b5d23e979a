/*
 * A singleton serializer for ints, described as primitive kind INT under the name kotlin.Int. It
 * reads values with the decoder's int method and writes them with the encoder's int method.
 */
package unnamed;

public final class IntSerializer implements KSerializer {

    public static final PrimitiveDescriptor descriptor;
    public static final IntSerializer instance;

    static {
        instance = new IntSerializer();
        descriptor = new PrimitiveDescriptor("kotlin.Int", PrimitiveKind.INT);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Checks.checkNotNullParameter(decoder, "decoder");
        // The decoded int is boxed to Integer because deserialize returns Object.
        return Integer.valueOf(decoder.decodeInt());
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The value is unboxed before the encoder is checked. A null value throws
        // NullPointerException, and a non-Number throws ClassCastException.
        int intValue = ((Number) value).intValue();
        Checks.checkNotNullParameter(encoder, "encoder");
        encoder.encodeInt(intValue);
    }
}
