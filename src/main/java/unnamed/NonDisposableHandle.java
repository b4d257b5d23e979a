/*
 * Shared singleton handle with no effect: dispose does nothing, childCancelled reports false, and
 * it has no parent job.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class NonDisposableHandle implements DisposableHandle, ChildHandle {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public void dispose() {

    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override
    public JobHandle getParent() {
        return null;
    }

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
