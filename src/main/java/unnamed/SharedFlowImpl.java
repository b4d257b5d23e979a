package unnamed;

/**
 * A shared flow's ring buffer: from the head it holds bufferSize values, then queueSize waiting
 * emitters.
 */
public class SharedFlowImpl {
    public Object[] buffer;
    public int bufferCapacity;
    public long replayIndex;
    public long minCollectorIndex;
    public int bufferSize;
    public int queueSize;

    public final long getHead() {
        // The head is the oldest index still needed, either by a collector or for replay.
        return Math.min(this.minCollectorIndex, this.replayIndex);
    }

    /**
     * Drops the cancelled emitters, whose slots hold NO_VALUE, from the end of the queue.
     */
    public final void cleanupTailLocked() {
        // With no buffer and at most one queued emitter, there is nothing to trim.
        if (this.bufferCapacity == 0 && this.queueSize <= 1) {
            return;
        }
        Object[] buffer = this.buffer;
        Checks.checkNotNull(buffer);
        while (this.queueSize > 0) {
            // This is the index of the last queued emitter. For example, head 10, bufferSize 3 and
            // queueSize 2 give 14.
            long last = getHead() + this.bufferSize + this.queueSize - 1;
            if (buffer[((int) last) & (buffer.length - 1)] != SharedFlowKt.NO_VALUE) {
                return;
            }
            this.queueSize--;
            // Nulls the slot so it no longer holds the marker.
            SharedFlowKt.setBufferAt(buffer, last, null);
        }
    }
}
