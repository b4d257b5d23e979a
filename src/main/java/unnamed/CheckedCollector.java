package unnamed;

/**
 * A flow collector that checks each emission comes from the context it collects in.
 */
public class CheckedCollector {
    /**
     * The context that every emission is compared against.
     */
    public final CoroutineContext context;

    public CheckedCollector(CoroutineContext context) {
        this.context = context;
    }
}
