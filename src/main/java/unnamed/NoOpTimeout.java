package unnamed;

import java.util.concurrent.TimeUnit;

import okio.Timeout;

/**
 * A timeout that places no limit on any operation.
 */
public final class NoOpTimeout extends Timeout {

    /**
     * A timeout that ignores every timeout and deadline and is never reached.
     */
    @Override public Timeout timeout(long timeout, TimeUnit unit) {
        return this;
    }

    @Override public Timeout deadlineNanoTime(long deadlineNanoTime) {
        return this;
    }

    /**
     * Does nothing, so callers never get an exception from it.
     */
    @Override public void throwIfReached() {
    }
}
