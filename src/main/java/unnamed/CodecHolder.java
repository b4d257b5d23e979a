/*
 * Immutable holder for one KSerializer, set once in the constructor.
 */
package unnamed;

public final class CodecHolder {

   public final KSerializer codec;

   public CodecHolder(KSerializer codec) {
      this.codec = codec;
   }
}
