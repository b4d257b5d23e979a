/*
 * Supplies a raw Set of keys; each implementation decides its contents.
 */
package unnamed;

import java.util.Set;

public interface KeyedSetSource {
    Set getKeys();
}
