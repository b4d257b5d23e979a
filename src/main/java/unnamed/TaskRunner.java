/*
 * Runs the connection pool's cleanup in a loop on whatever thread executes it, waiting on the
 * pool's monitor for the interval that cleanup returns.
 */
package unnamed;

/**
 * Cleans up the connection pool until it is empty, waiting as long as cleanup asks in between.
 */
public final class TaskRunner implements Runnable {
    public final ConnectionPool pool;
    public final int kind;

    public TaskRunner(ConnectionPool pool, int kind) {
        this.pool = pool;
        this.kind = kind;
    }

    @Override
    public void run() {
        while (true) {
            long waitNanos = pool.cleanup(System.nanoTime());
            // -1 ends the loop, and 0 runs cleanup again at once.
            if (waitNanos == -1L) {
                return;
            }
            if (waitNanos > 0L) {
                // wait takes milliseconds and extra nanoseconds apart, so 2,500,000 ns becomes 2
                // ms plus 500,000 ns.
                long waitMillis = waitNanos / 1000000L;
                waitNanos -= waitMillis * 1000000L;
                // wait needs the pool's lock, and a notify on the pool ends the wait early.
                synchronized (pool) {
                    try {
                        pool.wait(waitMillis, (int) waitNanos);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        }
    }
}
