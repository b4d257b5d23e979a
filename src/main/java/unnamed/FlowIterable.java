package unnamed;

import java.util.Iterator;

public final class FlowIterable implements ValueSequence {
    public final ValueSequence source;
    public final ResultCallback context;
    public final boolean ordered;

    /**
     * The sequence is always unordered and uses the empty context, whatever the source.
     */
    public FlowIterable(SourceSequence source) {
        this.source = source;
        this.ordered = false;
        this.context = EmptyContext.INSTANCE;
    }

    @Override
    public final Iterator iterator() {
        return new FlowIterator(this);
    }
}
