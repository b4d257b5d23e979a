/*
 * Reads android.os.Build.VERSION.SDK_INT by reflection once, when the class initialises. sdkInt is
 * null when the class or field is missing, the value is not an Integer, or it is not positive.
 */
package unnamed;

public abstract class SdkVersion {
   public static final Integer sdkInt;

   static {
      Integer value;
      try {
         Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get((Object)null);
         if (field instanceof Integer) {
            value = (Integer) field;
         } else {
            value = null;
         }
      } catch (Throwable e) {
         value = null;
      }

      // Only a positive SDK level is kept
      sdkInt = value != null && value.intValue() > 0 ? value : null;
   }
}
