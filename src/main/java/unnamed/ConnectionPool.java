/*
 * Tracks open connections in a deque and evicts idle ones. cleanup walks the deque while holding
 * the pool's lock. For each connection, pruneAndGetAllocationCount drops allocations whose
 * referents were collected and logs each as a leak. cleanup then either removes and closes the
 * connection that has been idle longest, or returns how many nanoseconds to wait before the next
 * pass. A return of -1 means no connections remain and clears cleanupRunning. A return of 0 means
 * one was evicted, so another pass can run at once.
 */
package unnamed;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ConnectionPool {

    public static final ThreadPoolExecutor EXECUTOR;

    static {
        // Touches HttpUtils so its static state is initialized first.
        byte[] emptyBytes = HttpUtils.EMPTY_BYTE_ARRAY;
        // Core size is zero and the queue is a synchronous handoff, so each task goes straight to
        // a free thread or a new one. Idle threads end after 60 seconds.
        EXECUTOR = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), new ThreadFactoryNamed("OkHttp ConnectionPool", true));
    }

    public final TaskRunner taskRunner;

    public final ArrayDeque connections;

    public final RouteDatabase routeDatabase;

    public final long keepAliveDurationNs;

    public final int maxIdleConnections;

    public boolean cleanupRunning;

    public ConnectionPool() {
        this.taskRunner = new TaskRunner(this, 4);
        this.connections = new ArrayDeque();
        this.routeDatabase = new RouteDatabase();
        this.maxIdleConnections = 5;
        // Eviction starts when the longest-idle connection reaches five minutes, or when more than
        // five connections are idle at once.
        this.keepAliveDurationNs = TimeUnit.MINUTES.toNanos(5L);
    }

    /**
     * Returns how many live allocations remain on the connection. A cleared reference means its
     * holder was dropped without being released. That entry is logged, removed, and the connection
     * is barred from new streams. i advances only when an entry stays, because remove shifts later
     * entries down.
     */
    public final int pruneAndGetAllocationCount(RealConnection connection, long now) {
        ArrayList allocations = connection.allocations;
        int i = 0;
        while (i < allocations.size()) {
            Reference reference = (Reference)allocations.get(i);
            if (reference.get() != null) {
                i++;
            } else {
                ConnectionReference connectionReference = (ConnectionReference) reference;
                String message = "A connection to " + connection.route.address.url + " was leaked. Did you forget to close a response body?";
                Platform.instance.logLeak(connectionReference.callStackTrace, message);
                allocations.remove(i);
                connection.noNewStreams = true;
                if (allocations.isEmpty()) {
                    // Backdating makes cleanup compute an idle duration exactly equal to
                    // keepAliveDurationNs. That fails the less-than test there, so the connection
                    // is treated as expired at once.
                    connection.idleAtNanos = now - this.keepAliveDurationNs;
                    return 0;
                }
            }
        }
        return allocations.size();
    }

    public final long cleanup(long now) {
        RealConnection longestIdleConnection;
        synchronized (this) {
            Iterator it = connections.iterator();
            longestIdleConnection = null;
            // Starting at Long.MIN_VALUE makes the first idle connection the eviction candidate.
            long longestIdleDurationNs = Long.MIN_VALUE;
            int idle = 0;
            int pruned = 0;
            while (it.hasNext()) {
                RealConnection connection = (RealConnection) it.next();
                // Despite its name, pruned counts connections that still have live allocations,
                // that is, connections in use.
                if (pruneAndGetAllocationCount(connection, now) > 0) {
                    pruned++;
                } else {
                    idle++;
                    long idleDuration = now - connection.idleAtNanos;
                    if (idleDuration > longestIdleDurationNs) {
                        longestIdleDurationNs = idleDuration;
                        longestIdleConnection = connection;
                    }
                }
            }

            long keepAliveDurationNs = this.keepAliveDurationNs;
            // Example: keep-alive 300 s, longest idle 120 s, three idle connections: the method
            // returns the 180 s still left before that connection expires.
            if (longestIdleDurationNs < keepAliveDurationNs && idle <= this.maxIdleConnections) {
                if (idle > 0) {
                    return keepAliveDurationNs - longestIdleDurationNs;
                }
                if (pruned > 0) {
                    return keepAliveDurationNs;
                }
                this.cleanupRunning = false;
                return -1L;
            }

            // Removal happens under the lock. The socket is closed only after the lock is
            // released, so closing does not block other pool users.
            connections.remove(longestIdleConnection);
        }

        HttpUtils.closeQuietly(longestIdleConnection.socket);
        return 0L;
    }

}
