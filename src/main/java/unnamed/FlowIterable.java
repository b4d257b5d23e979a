package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class FlowIterable implements Sequence {
    public final Sequence source;
    public final ResultCallback context;
    public final boolean ordered;

    /**
     * The sequence keeps the items of the source that are not null.
     */
    public FlowIterable(Sequence source) {
        this.source = source;
        this.ordered = false;
        this.context = value -> value == null;
    }

    @Override
    public final Iterator iterator() {
        return new FlowIterator(this);
    }
}
