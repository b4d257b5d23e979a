package unnamed;

/**
 * A key that can be derived from another key; the root always points at the innermost non-wrapper
 * key, however deeply wrappers are nested.
 */
public abstract class KeyWrapper implements ContextKey {
   public final ResultCallback transformer;
   public final ContextKey root;

   public KeyWrapper(ContextKey baseKey, ResultCallback transformer) {
      Checks.checkNotNullParameter(baseKey, "baseKey");
      this.transformer = transformer;
      // Nested wrappers share the key they were originally built on.
      if (baseKey instanceof KeyWrapper) {
         // Only one level is unwrapped, which is enough because every wrapper's root is already a
         // non-wrapper.
         baseKey = ((KeyWrapper)baseKey).root;
      }

      this.root = baseKey;
   }
}
