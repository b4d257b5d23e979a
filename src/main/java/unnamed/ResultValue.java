/*
 * Wraps a Kotlin Result payload, where a Failure marks an error and any other value, null
 * included, marks a success. Equality and hashing use only the payload.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Result.Failure;

public final class ResultValue implements Serializable {
   public final Object value;

   public ResultValue(Object value) {
      this.value = value;
   }

   /**
    * Returns the Failure's exception, or null for any success value.
    */
   public static final Throwable getCause(Object result) {
      boolean isFailure = result instanceof Failure;
      Throwable cause;
      if (isFailure) {
         cause = ((Failure)result).exception;
      } else {
         cause = null;
      }

      return cause;
   }

   @Override
   public boolean equals(Object other) {
      boolean sameType = other instanceof ResultValue;
      boolean notEqual = false;
      boolean result = notEqual;
      if (sameType) {
         Object ownValue = this.value;
         other = ((ResultValue)other).value;
         result = notEqual;
         if (Checks.areEqual(ownValue, other)) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      Object value = this.value;
      int hash;
      // A null payload hashes to 0, which keeps hashing consistent with equals on two null
      // payloads.
      if (value == null) {
         hash = 0;
      } else {
         hash = value.hashCode();
      }

      return hash;
   }

   @Override
   public String toString() {
      Object value = this.value;
      String text;
      // A failure prints through Failure.toString. A success prints as Success(value), for example
      // Success(42) or Success(null).
      if (value instanceof Failure) {
         text = ((Failure)value).toString();
      } else {
         StringBuilder builder = new StringBuilder("Success(");
         builder.append(value);
         builder.append(')');
         text = builder.toString();
      }

      return text;
   }
}
