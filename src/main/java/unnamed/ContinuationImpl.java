/*
 * Base continuation that stores its context and caches the interceptor-wrapped form of itself.
 * intercepted asks the context's ContinuationInterceptor once and keeps the answer.
 * releaseIntercepted gives that wrapper back to the interceptor and leaves
 * CompletedContinuation.INSTANCE in its place.
 */
package unnamed;

public abstract class ContinuationImpl extends BaseContinuation {
    private final CoroutineContext _context;
    /**
     * Null means not yet computed; after release it holds CompletedContinuation.INSTANCE.
     */
    private transient Continuation intercepted;

    public ContinuationImpl(Continuation completion, CoroutineContext context) {
        super(completion);
        this._context = context;
    }

    /**
     * Takes the completion's context; a null completion leaves a null context, and getContext then
     * fails its checkNotNull.
     */
    public ContinuationImpl(Continuation completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override // unnamed.Continuation
    public CoroutineContext getContext() {
        CoroutineContext context = this._context;
        Checks.checkNotNull(context);
        return context;
    }

    public final Continuation intercepted() {
        Continuation continuation = this.intercepted;
        if (continuation == null) {
            ContinuationInterceptor interceptor = (ContinuationInterceptor) getContext().get(InterceptorKey.INSTANCE);
            // With no interceptor, or a null from interceptContinuation, this continuation itself
            // is cached.
            if (interceptor == null || (continuation = interceptor.interceptContinuation(this)) == null) {
                continuation = this;
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override // unnamed.BaseContinuation
    public void releaseIntercepted() {
        Continuation continuation = this.intercepted;
        // Release happens only when a separate wrapper was created; a null value or this itself
        // needs none.
        if (continuation != null && continuation != this) {
            ContextElement element = getContext().get(InterceptorKey.INSTANCE);
            Checks.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(continuation);
        }
        // Because this is non-null afterwards, a later intercepted() call returns
        // CompletedContinuation.INSTANCE and does not ask the interceptor again.
        this.intercepted = CompletedContinuation.INSTANCE;
    }
}
