package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A continuation resumed at most once: tryResume claims it for a value and dispatchResume then
 * hands that value to the delegate; resumeWith does both at once.
 */
public class ReceiverContinuationImpl implements ReceiverContinuation {
    private static final Wrapped ACTIVE = new Wrapped("ACTIVE");

    public final Continuation delegate;
    public final int resumeMode;
    private final AtomicReference state = new AtomicReference(ACTIVE);

    public ReceiverContinuationImpl(Continuation delegate, int resumeMode) {
        this.delegate = delegate;
        this.resumeMode = resumeMode;
    }

    @Override
    public CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    /**
     * Returns RESUME_TOKEN when the value was taken, or null when this was already resumed.
     */
    public Object tryResume(Object value, Object idempotent, ResultCallback onCancellation) {
        // Only the first compareAndSet from ACTIVE succeeds. Every later call returns null,
        // whatever value it is given.
        return this.state.compareAndSet(ACTIVE, value) ? Checks.RESUME_TOKEN : null;
    }

    public void dispatchResume(int mode) {
        // Call this only after tryResume has succeeded. Otherwise state still holds the ACTIVE
        // marker, and that marker would reach the delegate.
        this.delegate.resumeWith(this.state.get());
    }

    @Override
    public void resumeWith(Object result) {
        // A second resumeWith is ignored, so at most one value ever reaches the delegate.
        if (this.state.compareAndSet(ACTIVE, result)) {
            dispatchResume(this.resumeMode);
        }
    }
}
