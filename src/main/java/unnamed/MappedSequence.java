package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * The items of sequence, each passed through transformer as it is iterated.
 */
public final class MappedSequence implements Sequence {
    public final Sequence sequence;
    public final ResultCallback transformer;

    public MappedSequence(Sequence sequence, ResultCallback transformer) {
        this.sequence = sequence;
        this.transformer = transformer;
    }

    @Override
    public Iterator iterator() {
        // A new iterator on every call; whether walking it again repeats the items depends on the
        // wrapped sequence.
        return new MappedIterator(this);
    }
}
