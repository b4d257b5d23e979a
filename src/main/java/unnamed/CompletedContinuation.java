package unnamed;

/**
 * Stands in for the intercepted continuation once it was released; it must not be used.
 */
public final class CompletedContinuation implements Continuation {
    public static final CompletedContinuation INSTANCE = new CompletedContinuation();

    /**
     * Both members throw, so any use after release fails at once and does not resume silently.
     */
    @Override
    public CoroutineContext getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }
}
