package unnamed;

/**
 * Context element that wraps continuations, for example to resume them on another thread.
 */
public interface ContinuationInterceptor extends ContextElement {
    Continuation interceptContinuation(Continuation continuation);

    /**
     * Takes back a continuation that interceptContinuation returned.
     */
    void releaseInterceptedContinuation(Continuation continuation);
}
