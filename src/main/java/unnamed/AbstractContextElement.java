/*
 * Base for a context element that carries one fixed key. fold, get and minusKey hand this element
 * to the matching Checks helper, and plus rejects a null context before merging through
 * Helpers.mergeContexts.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class AbstractContextElement implements ContextElement {
   private final ContextKey key;

   public AbstractContextElement(ContextKey key) {
      this.key = key;
   }

   @Override
   public <R> R fold(R initial, Function2 operation) {
      // The result of Checks.fold is cast to R without a check, so a wrong type fails later at the
      // caller.
      return (R) Checks.fold(this, initial, operation);
   }

   @Override
   public ContextElement get(ContextKey key) {
      return Checks.get(this, key);
   }

   @Override
   public ContextKey getKey() {
      return this.key;
   }

   @Override
   public CoroutineContext minusKey(ContextKey key) {
      return Checks.minusKey(this, key);
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      Checks.checkNotNullParameter(context, "context");
      return Helpers.mergeContexts(this, context);
   }
}
