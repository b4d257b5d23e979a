/*
 * Continuation frame that, when resumed, stores the result, sets the high bit of flags, and
 * re-enters collect on its flow with a null collector and itself as the continuation.
 */
package unnamed;

public final class SuspendCollect extends ContinuationImpl {
    public final Flow flow;
    public int flags;
    public CheckedCollector sourceLabel;
    public Object result;

    public SuspendCollect(Flow abstractFlow, Continuation continuation) {
        super(continuation);
        this.flow = abstractFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= 0x80000000;
        return this.flow.collect(null, this);
    }
}
