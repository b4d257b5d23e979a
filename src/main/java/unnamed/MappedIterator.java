package unnamed;

import java.util.Iterator;

/**
 * Applies the sequence's transformer lazily, one element per next call.
 */
public final class MappedIterator implements Iterator, ReadOnlyMarker {
    public final Iterator iterator;

    public final MappedSequence source;

    public MappedIterator(MappedSequence sequence) {
        this.source = sequence;
        // Throws ClassCastException unless the wrapped sequence is an ItemSequence.
        this.iterator = ((ItemSequence) sequence.sequence).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.source.transformer.invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        // Elements can never be removed through this iterator.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
