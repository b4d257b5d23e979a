/*
 * Acts as the identity of context arithmetic: lookups find nothing, folding returns the initial
 * value untouched, and removing a key changes nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The context without elements.
 */
public final class EmptyCoroutineContext implements CoroutineContext {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public ContextElement get(ContextKey key) {
        return null;
    }

    @Override
    public <R> R fold(R initial, Function2 operation) {
        return initial;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // Adding to the empty context returns the other context itself, without merging.
        return context;
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        return this;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
