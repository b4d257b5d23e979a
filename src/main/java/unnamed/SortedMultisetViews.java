/*
 * Static helpers that return a Guava sorted multiset's distinct element set, typed either as
 * SortedSet or as plain Set.
 */
package unnamed;

import com.google.common.collect.SortedMultiset;

import java.util.Set;
import java.util.SortedSet;

public abstract class SortedMultisetViews {

    public static SortedSet sortedElementSet(SortedMultiset multiset) {
        return multiset.elementSet();
    }

    public static Set elementSet(SortedMultiset multiset) {
        return multiset.elementSet();
    }
}
