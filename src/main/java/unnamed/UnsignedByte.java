/*
 * Holds a byte read as an unsigned value from 0 to 255. Ordering and text use that unsigned value,
 * while equality and hashing use the raw byte.
 */
package unnamed;

public final class UnsignedByte implements Comparable {
   public final byte value;

   public UnsignedByte(byte value) {
      super();
      this.value = value;
   }

   @Override
   public final int compareTo(Object other) {
      // Masking with 255 turns byte -1 into 255, so it sorts above 127 rather than below 0.
      int ownValue = this.value & 255;
      byte otherValue = ((UnsignedByte)other).value;
      return Checks.compare(ownValue, otherValue & 255);
   }

   @Override
   public final boolean equals(Object other) {
      boolean sameType = other instanceof UnsignedByte;
      boolean notEqual = false;
      boolean result = notEqual;
      if (sameType) {
         byte ownValue = this.value;
         byte otherValue = ((UnsignedByte)other).value;
         result = notEqual;
         if (ownValue == otherValue) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // The hash is the signed byte, so the value shown as 255 hashes to -1. Equal objects still
      // get equal hashes.
      return this.value;
   }

   @Override
   public final String toString() {
      return String.valueOf(this.value & 255);
   }
}
