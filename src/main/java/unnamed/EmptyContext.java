package unnamed;

/**
 * Singleton that is both a context element and its own key.
 */
public final class EmptyContext implements ContextElement, ContextKey {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public Object fold(Object initial, TwoArgFunction operation) {
        // Fold applies the operation once, with this singleton as the only element.
        return operation.invoke(initial, this);
    }

    @Override
    public ContextElement get(ContextKey key) {
        return Checks.getElement(this, key);
    }

    @Override
    public ContextKey getKey() {
        return this;
    }

    @Override
    public ExecutionContext minusKey(ContextKey key) {
        return Checks.minusElement(this, key);
    }

    @Override
    public ExecutionContext plus(ExecutionContext context) {
        // A null context is rejected before the two contexts are combined.
        Checks.checkParameterNotNull(context, "context");
        return ContextUtils.plusContext(this, context);
    }
}
