package unnamed;

/**
 * Lets an operation go ahead only while the owner is in the expected state.
 */
public final class ValueMatchFilter extends CompletionNode {
    public final StateHolder owner;
    public final Object expected;

    public ValueMatchFilter(ContextElementBase context, StateHolder parentNode, Object expectedResult) {
        super(context);
        this.owner = parentNode;
        this.expected = expectedResult;
    }

    // null lets the operation go ahead; any other result rejects it
    @Override
    public final Wrapped filter(Object value) {
        // Compared by identity, so the expected state must be the very same object, not merely
        // equal.
        if (owner.getState() == expected) return null;
        else return FilterResults.REJECTED;
    }
}
