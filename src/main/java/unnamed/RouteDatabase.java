package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The routes that failed lately; a route leaves the set once a connection over it succeeds.
 */
public final class RouteDatabase {
    public final Set failedRoutes = new LinkedHashSet();

    /**
     * This is synchronized. Removing a route that is not in the set does nothing.
     */
    public synchronized void connected(Route route) {
        failedRoutes.remove(route);
    }
}
