package unnamed;

import java.net.Socket;
import java.util.ArrayList;

/**
 * A connection over a route, with weak references to the allocations that use it.
 */
public final class RealConnection {
    public final Route route;
    public Socket socket;
    public final ArrayList allocations = new ArrayList();
    public boolean noNewStreams;
    /**
     * Starts at Long.MAX_VALUE until a real idle time is stored.
     */
    public long idleAtNanos = Long.MAX_VALUE;

    public RealConnection(Route route) {
        this.route = route;
    }
}
