/*
 * Decoding discards whatever the ObjectSerializer returns and always yields KotlinUnit.INSTANCE.
 */
package unnamed;

// A KSerializer for the unit value, delegating descriptor, encoding and decoding
// to the underlying ObjectSerializer.
public final class DescriptorSerializer implements KSerializer {

   public static final DescriptorSerializer INSTANCE = new DescriptorSerializer();
   public final ObjectSerializer serializer = new ObjectSerializer();

   @Override
   public SerialDescriptor getDescriptor() {
      return this.serializer.getDescriptor();
   }

   @Override
   public Object deserialize(Decoder decoder) {
      Checks.checkNotNullParameter(decoder, "decoder");
      // Called for its effect on the decoder; the decoded result is dropped.
      this.serializer.deserialize(decoder);
      return KotlinUnit.INSTANCE;
   }

   @Override
   public void serialize(Encoder encoder, Object unit) {
      // The cast runs before the null checks, so a non-KotlinUnit argument throws
      // ClassCastException, while null passes the cast and is rejected by checkNotNullParameter.
      KotlinUnit value = (KotlinUnit) unit;
      Checks.checkNotNullParameter(encoder, "encoder");
      Checks.checkNotNullParameter(value, "value");
      this.serializer.serialize(encoder, value);
   }
}
