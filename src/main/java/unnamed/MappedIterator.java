/*
 * Lazily maps a sequence. Each call to next pulls one element from the underlying iterator and
 * passes it through the source's transformer. The iterator is read-only.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class MappedIterator implements Iterator, KMappedMarker {
    public final Iterator iterator;

    public final MappedSequence source;

    public MappedIterator(MappedSequence sequence) {
        this.source = sequence;
        // The underlying iterator is obtained once, here, so each MappedIterator walks the
        // sequence a single time.
        this.iterator = ((Sequence) sequence.sequence).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        // The transformer runs on every call to next, and its results are not cached.
        return this.source.transformer.invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        // remove always throws, whatever the iterator's position.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
