package unnamed;

/**
 * An operation on a linked node done in two steps: filter decides whether it may go ahead, then
 * setNext completes it on the affected node.
 */
public abstract class AtomicOperation {
    /**
     * Returns null to go ahead, or a symbol telling why not.
     */
    public abstract Wrapped filter(Object affected);

    /**
     * A null failure completes the operation; any other value rolls it back.
     */
    public abstract void setNext(Object affected, Object failure);
}
