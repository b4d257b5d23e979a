/*
 * Serializes Kotlin Long values through the shared INSTANCE. It describes them with one primitive
 * descriptor named "kotlin.Long" and delegates to the decoder's decodeLong and the encoder's
 * encodeLong.
 */
package unnamed;

public final class LongSerializer implements KSerializer {
    public static final LongSerializer INSTANCE = new LongSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Long", PrimitiveKind.LONG);

    @Override // unnamed.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // unnamed.KSerializer
    public final Object deserialize(Decoder decoder) {
        Checks.checkNotNullParameter(decoder, "decoder");
        // The result is boxed because deserialize returns Object.
        return Long.valueOf(decoder.decodeLong());
    }

    @Override // unnamed.KSerializer
    public final void serialize(Encoder encoder, Object value) {
        // Unboxing happens before the encoder check, so a null value throws NullPointerException
        // first.
        long longValue = ((Number) value).longValue();
        Checks.checkNotNullParameter(encoder, "encoder");
        // Any Number is accepted, so a Double 2.9 reaches the encoder as 2 after longValue.
        encoder.encodeLong(longValue);
    }
}
