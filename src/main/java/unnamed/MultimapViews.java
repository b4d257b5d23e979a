/*
 * Static pass-throughs to a SortedSetMultimap's get, removeAll and replaceValues. Each comes in
 * two forms, one typed as Set and one as Collection. Both forms make the same call, so they return
 * the same object.
 */
package unnamed;

import com.google.common.collect.SortedSetMultimap;

import java.util.Collection;
import java.util.Set;

public abstract class MultimapViews {
    /**
     * Guava returns a live view here: a missing key gives an empty set, and changes through it
     * reach the multimap.
     */
    public static Set getValues(SortedSetMultimap sortedSetMultimap, Object key) {
        return sortedSetMultimap.get(key);
    }

    /**
     * Returns the values that were removed, or an empty set if the key had none.
     */
    public static Set removeValues(SortedSetMultimap sortedSetMultimap, Object key) {
        return sortedSetMultimap.removeAll(key);
    }

    /**
     * Returns the previous values; an empty iterable leaves the key with no values.
     */
    public static Set replaceAllValues(SortedSetMultimap sortedSetMultimap, Object key, Iterable values) {
        return sortedSetMultimap.replaceValues(key, values);
    }

    public static Collection getValuesView(SortedSetMultimap sortedSetMultimap, Object key) {
        return sortedSetMultimap.get(key);
    }

    public static Collection removeValuesView(SortedSetMultimap sortedSetMultimap, Object key) {
        return sortedSetMultimap.removeAll(key);
    }

    public static Collection replaceAllValuesView(SortedSetMultimap sortedSetMultimap, Object key, Iterable values) {
        return sortedSetMultimap.replaceValues(key, values);
    }
}
