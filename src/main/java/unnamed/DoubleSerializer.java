/*
 * Serializes a double as the primitive kotlin.Double, using one static descriptor and the
 * encoder's and decoder's own double methods.
 */
package unnamed;

public final class DoubleSerializer implements KSerializer {
   public static final DoubleSerializer INSTANCE = new DoubleSerializer();
   public static final PrimitiveDescriptor descriptor;

   static {
      descriptor = new PrimitiveDescriptor("kotlin.Double", PrimitiveKind.DOUBLE);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Checks.checkNotNullParameter(decoder, "decoder");
      return decoder.decodeDouble();
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // The value is cast to Number and unboxed before the encoder check, so a value that is not a
      // Number fails here first.
      double doubleValue = ((Number)value).doubleValue();
      Checks.checkNotNullParameter(encoder, "encoder");
      encoder.encodeDouble(doubleValue);
   }
}
