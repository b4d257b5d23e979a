package unnamed;

/**
 * Key under which an element is found in a context.
 */
public interface ContextKey {
}
