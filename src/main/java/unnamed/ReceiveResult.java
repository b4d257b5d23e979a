package unnamed;

/**
 * The result of a receive: the element, or a Closed holding the cause.
 */
public final class ReceiveResult {
    /**
     * Holds either the element itself or a Closed, so check its type before use.
     */
    public final Object holder;

    public ReceiveResult(Object holder) {
        this.holder = holder;
    }
}
