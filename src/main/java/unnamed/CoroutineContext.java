package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * An indexed set of elements, each found by its key.
 */
public interface CoroutineContext {
    ContextElement get(ContextKey key);

    <R> R fold(R initial, Function2 operation);

    CoroutineContext plus(CoroutineContext context);

    /**
     * Gives a context without the element under key; the other elements stay.
     */
    CoroutineContext minusKey(ContextKey key);
}
