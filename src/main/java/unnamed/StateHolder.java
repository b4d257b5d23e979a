package unnamed;

/**
 * Exposes the current state object of its owner.
 */
public interface StateHolder {
    /**
     * The type of the state depends on the owner.
     */
    Object getState();
}
