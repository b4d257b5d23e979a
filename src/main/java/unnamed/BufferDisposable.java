/*
 * A disposable handle for one buffered SharedFlowImpl entry. On dispose it locks the flow. If the
 * handle's index has not dropped below the head, and its slot still holds this handle, it writes
 * NO_VALUE into the slot and lets the flow trim its tail.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class BufferDisposable implements DisposableHandle {
    public final SharedFlowImpl buffer;
    public final long index;
    public final Object element;

    public final Continuation owner;

    public BufferDisposable(SharedFlowImpl buffer, long index, Object element, ReceiverContinuationImpl owner) {
        this.buffer = buffer;
        this.index = index;
        this.element = element;
        this.owner = owner;
    }

    @Override
    public final void dispose() {
        SharedFlowImpl flow = this.buffer;
        synchronized (flow) {
            // Clear this slot only if it still holds this element.
            if (this.index >= flow.getHead()) {
                Object[] bufferArray = flow.buffer;
                Checks.checkNotNull(bufferArray);
                long index = this.index;
                // The mask acts as a modulo only when the array length is a power of two: for
                // example, index 13 in an 8-slot array maps to 13 & 7 = 5.
                if (bufferArray[((int) index) & (bufferArray.length - 1)] == this) {
                    SharedFlowKt.setBufferAt(bufferArray, index, SharedFlowKt.NO_VALUE);
                    flow.cleanupTailLocked();
                }
            }
        }
    }
}
