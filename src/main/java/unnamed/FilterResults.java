package unnamed;

/**
 * Result of a filter that rejects the operation.
 */
public final class FilterResults {
    /**
     * One shared instance stands for every rejected result.
     */
    public static final Wrapped REJECTED = new Wrapped("CONDITION_FALSE");

    private FilterResults() {
    }
}
