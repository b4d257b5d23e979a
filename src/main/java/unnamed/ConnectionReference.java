package unnamed;

import java.lang.ref.WeakReference;

/**
 * Weak reference to an allocation of a connection, with the stack trace of where it was made.
 */
public final class ConnectionReference extends WeakReference {
    /**
     * Held by this reference, so the trace outlives the allocation once the allocation is
     * collected.
     */
    public final Object callStackTrace;

    public ConnectionReference(ConnectionAllocation referent, Object callStackTrace) {
        super(referent);
        this.callStackTrace = callStackTrace;
    }
}
