package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Picks one MaterialDynamicColors accessor by a fixed index, so one class can stand in for many
 * color lookups passed around as functions.
 */
public final class DynamicColorGetter implements Function {
   /**
    * Fixed at construction; values 0 to 28 each select their own accessor, and any other value,
    * including negatives, falls through to the default branch.
    */
   public final int index;

   public DynamicColorGetter(int index) {
      this.index = index;
   }

   @Override
   public final Object apply(Object scheme) {
      switch (this.index) {
         case 0:
            return MaterialDynamicColors.e2((DynamicScheme)scheme);
         case 1:
            return MaterialDynamicColors.C0((DynamicScheme)scheme);
         case 2:
            return MaterialDynamicColors.V((DynamicScheme)scheme);
         case 3:
            return MaterialDynamicColors.r0((DynamicScheme)scheme);
         case 4:
            return MaterialDynamicColors.j((DynamicScheme)scheme);
         case 5:
            return MaterialDynamicColors.t1((DynamicScheme)scheme);
         case 6:
            return MaterialDynamicColors.T1((DynamicScheme)scheme);
         case 7:
            return MaterialDynamicColors.z0((DynamicScheme)scheme);
         case 8:
            return MaterialDynamicColors.Y((DynamicScheme)scheme);
         case 9:
            return MaterialDynamicColors.W0((DynamicScheme)scheme);
         case 10:
            return MaterialDynamicColors.I((DynamicScheme)scheme);
         case 11:
            return MaterialDynamicColors.H((DynamicScheme)scheme);
         case 12:
            return MaterialDynamicColors.q((DynamicScheme)scheme);
         case 13:
            return MaterialDynamicColors.I1((DynamicScheme)scheme);
         case 14:
            return MaterialDynamicColors.y1((DynamicScheme)scheme);
         case 15:
            return MaterialDynamicColors.R0((DynamicScheme)scheme);
         case 16:
            return MaterialDynamicColors.i1((DynamicScheme)scheme);
         case 17:
            return MaterialDynamicColors.k((DynamicScheme)scheme);
         case 18:
            return MaterialDynamicColors.t((DynamicScheme)scheme);
         case 19:
            return MaterialDynamicColors.M1((DynamicScheme)scheme);
         case 20:
            return MaterialDynamicColors.o1((DynamicScheme)scheme);
         case 21:
            return MaterialDynamicColors.l1((DynamicScheme)scheme);
         case 22:
            return MaterialDynamicColors.M0((DynamicScheme)scheme);
         case 23:
            return MaterialDynamicColors.j1((DynamicScheme)scheme);
         case 24:
            return MaterialDynamicColors.u((DynamicScheme)scheme);
         case 25:
            return MaterialDynamicColors.I0((DynamicScheme)scheme);
         case 26:
            return MaterialDynamicColors.N0((DynamicScheme)scheme);
         case 27:
            return MaterialDynamicColors.U0((DynamicScheme)scheme);
         case 28:
            return MaterialDynamicColors.T((DynamicScheme)scheme);
         // Catches every index outside 0 to 28 rather than failing, so an out-of-range index still
         // returns a color silently.
         default:
            return MaterialDynamicColors.U1((DynamicScheme)scheme);
      }
   }
}
