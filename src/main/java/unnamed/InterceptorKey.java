package unnamed;

/**
 * Key of the continuation interceptor in a context.
 */
public final class InterceptorKey implements ContextKey {
    /**
     * The single key mergeContexts uses to find and move the interceptor.
     */
    public static final InterceptorKey INSTANCE = new InterceptorKey();
}
