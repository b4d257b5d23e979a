/*
 * A one-argument ResultCallback that checks its ReceiverScope argument and returns
 * KotlinUnit.INSTANCE. DISCARD is a shared instance of it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class UnitLambda extends Lambda implements ResultCallback {
   public static final UnitLambda DISCARD = new UnitLambda(1);

   public UnitLambda(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object receiver) {
      Checks.checkNotNullParameter((ReceiverScope)receiver, "$this$null");
      return KotlinUnit.INSTANCE;
   }
}
