/*
 * Base okio Source for reading a body from its owning HttpExchangeCodec. Each read goes to the
 * codec's source and adds the bytes to a running total. Its timeout wraps the codec source's
 * timeout, so fail can detach it. When a read throws an IOException, fail moves the codec from
 * state 5 to state 6 and reports the end of the stream to the codec's allocation.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingTimeout;
import okio.Source;
import okio.Timeout;

public abstract class AbstractSource implements Source {
    public final HttpExchangeCodec owner;
    /**
     * The ForwardingTimeout exists so fail can later point it at Timeout.NONE without touching the
     * codec source's own timeout object.
     */
    public final ForwardingTimeout timeout;
    public boolean closed;
    /**
     * Only positive counts are added, so the -1 that marks end of stream leaves the total
     * unchanged.
     */
    public long bytesRead;

    public AbstractSource(HttpExchangeCodec owner) {
        this.owner = owner;
        this.timeout = new ForwardingTimeout(owner.source.timeout());
        this.bytesRead = 0L;
    }

    /**
     * Runs once per stream: state 6 returns at once, and any state other than 5 or 6 throws
     * IllegalStateException.
     */
    public final void fail(IOException e, boolean completed) {
        HttpExchangeCodec codec = this.owner;
        int state = codec.state;
        if (state == 6) {
            return;
        }
        if (state != 5) {
            throw new IllegalStateException("state: " + codec.state);
        }
        ForwardingTimeout forwardingTimeout = this.timeout;
        Timeout timeout = forwardingTimeout.delegate();
        // Swapping in Timeout.NONE first means calls through this source's timeout no longer reach
        // the old timeout, whose deadline and timeout are then cleared.
        forwardingTimeout.setDelegate(Timeout.NONE);
        timeout.clearDeadline();
        timeout.clearTimeout();
        // Setting state 6 here makes any later fail call return at once.
        codec.state = 6;
        ConnectionAllocation allocation = codec.allocation;
        if (allocation != null) {
            // The flag is negated, so a read failure (completed false) passes true as the first
            // argument.
            allocation.streamFinished(!completed, codec, e);
        }
    }

    @Override // okio.Source
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override // okio.Source
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            // An IOException goes through fail with completed false and is then rethrown; if the
            // state is not 5 or 6, fail's IllegalStateException is thrown in its place.
            long read = this.owner.source.read(sink, byteCount);
            if (read > 0) {
                this.bytesRead += read;
            }
            return read;
        } catch (Exception e) {
            // the underlying source may throw IOException without declaring it
            if (e instanceof IOException) {
                fail((IOException) e, false);
            }
            throw e;
        }
    }
}
