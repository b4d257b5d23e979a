package unnamed;

import java.util.ArrayList;

/**
 * Collects header names and values in pairs, each name followed by its value.
 */
public final class HeadersBuilder {
    /**
     * Room for 20 entries, that is 10 name-value pairs, before growing.
     */
    public final ArrayList namesAndValues = new ArrayList(20);
}
