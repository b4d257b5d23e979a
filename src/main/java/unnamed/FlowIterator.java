/*
 * Filters the source lazily: hasNext pulls source items until one's predicate result matches the
 * sequence's ordered flag and caches it, and next hands out the cached item. With ordered true the
 * passing items come out; with false, the failing ones.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Yields the source items whose predicate result equals the sequence's ordered flag.
 */
public final class FlowIterator implements Iterator, KMappedMarker {
    private final FlowIterable sequence;
    private final Iterator iterator;
    // -1: not looked ahead yet, 0: no more items, 1: nextItem holds the next item.
    private int nextState = -1;
    private Object nextItem;

    public FlowIterator(FlowIterable sequence) {
        this.sequence = sequence;
        this.iterator = sequence.source.iterator();
    }

    private void calcNext() {
        while (this.iterator.hasNext()) {
            Object item = this.iterator.next();
            if (((Boolean) this.sequence.context.invoke(item)).booleanValue() == this.sequence.ordered) {
                this.nextItem = item;
                this.nextState = 1;
                return;
            }
        }
        // Reached once the source is exhausted; later hasNext calls return false without touching
        // the source again.
        this.nextState = 0;
    }

    @Override
    public boolean hasNext() {
        if (this.nextState == -1) {
            calcNext();
        }
        return this.nextState == 1;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object item = this.nextItem;
        // Clearing the slot and resetting to -1 makes the next hasNext look ahead again and drops
        // the item reference.
        this.nextItem = null;
        this.nextState = -1;
        return item;
    }
}
