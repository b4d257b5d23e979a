/*
 * Mutable, serializable box for one boolean, printed as true or false.
 */
package unnamed;

import java.io.Serializable;

public final class BooleanValue implements Serializable {

   public boolean value;

   @Override
   public String toString() {
      return String.valueOf(this.value);
   }
}
