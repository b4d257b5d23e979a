package unnamed;

/**
 * The job of a coroutine scope, linked to its parent job by a handle.
 */
public class ScopedJob implements JobHandle {
    /**
     * The field is volatile, so a handle set on one thread is visible to reads on another.
     */
    public volatile ChildHandle parentHandle;

    public final ChildHandle parentHandle() {
        return this.parentHandle;
    }
}
