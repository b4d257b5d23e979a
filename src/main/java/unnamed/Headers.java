package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public final class Headers {
   /**
    * Names sit at even indices and values at the next odd index, so the length is always even.
    */
   public final String[] namesAndValues;

   public Headers(HeadersBuilder headersBuilder) {
      ArrayList namesAndValues = headersBuilder.namesAndValues;
      this.namesAndValues = (String[]) namesAndValues.toArray(new String[namesAndValues.size()]);
   }

   public final String name(int index) {
      return this.namesAndValues[index * 2];
   }

   public final int size() {
      return this.namesAndValues.length / 2;
   }

   public final String get(String name) {
      String value;
      // Scans from the last pair down, so a repeated name returns its last value; matching ignores
      // case.
      for (int length = this.namesAndValues.length - 2; length >= 0; length -= 2) {
         if (name.equalsIgnoreCase(this.namesAndValues[length])) {
            value = this.namesAndValues[length + 1];
            return value;
         }
      }
      // Returns null when no name matches, including for empty headers.
      value = null;
      return value;
   }

   // Creates a new HeadersBuilder pre-populated with all existing name-value pairs.
   public final HeadersBuilder newBuilder() {
      HeadersBuilder headersBuilder = new HeadersBuilder();
      // The builder gets a copy of the pairs, so editing it leaves this instance unchanged.
      Collections.addAll(headersBuilder.namesAndValues, this.namesAndValues);
      return headersBuilder;
   }

   public final String value(int index) {
      return this.namesAndValues[(index * 2) + 1];
   }

   // Two Headers instances are equal if their name-value arrays are equal in order.
   @Override
   public final boolean equals(Object other) {
      // Comparison is order-sensitive and case-sensitive, unlike get().
      return (other instanceof Headers) && Arrays.equals(((Headers) other).namesAndValues, this.namesAndValues);
   }

   // Hash code based on the names-and-values array.
   @Override
   public final int hashCode() {
      return Arrays.hashCode(this.namesAndValues);
   }

   // Serializes to "name: value\n" lines, one per header field.
   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      int size = size();
      for (int i = 0; i < size; i++) {
         sb.append(name(i));
         sb.append(": ");
         sb.append(value(i));
         sb.append("\n");
      }
      return sb.toString();
   }
}
