package unnamed;

import kotlinx.coroutines.DisposableHandle;

/**
 * Links a child job to its parent.
 */
public interface ChildHandle extends DisposableHandle {
    /**
     * The job this handle links the child to.
     */
    JobHandle getParent();

    /**
     * Returns true when the parent takes on the child's cancellation.
     */
    boolean childCancelled(Throwable cause);
}
