package unnamed;

/**
 * A context holding one element, which is its own entry under its key.
 */
public interface ContextElement extends CoroutineContext {
    /**
     * The key under which get returns this element.
     */
    ContextKey getKey();
}
