/*
 * Singleton that is both a context element and its own key; get and minusKey delegate to Checks
 * and plus merges through Helpers.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class EmptyContext implements ContextElement, ContextKey {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public ContextElement get(ContextKey key) {
        return Checks.get(this, key);
    }

    @Override
    public ContextKey getKey() {
        return this;
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        return Checks.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // A null context is rejected before merging.
        Checks.checkNotNullParameter(context, "context");
        return Helpers.mergeContexts(this, context);
    }
}
