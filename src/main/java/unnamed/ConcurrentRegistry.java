/*
 * Holds one shared ConcurrentHashMap, exposed as a public field that callers read and fill
 * directly.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentRegistry {
    public final ConcurrentHashMap entries = new ConcurrentHashMap();
}
