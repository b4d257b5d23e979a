/*
 * Completes a pending atomic operation on a linked node. Once the outcome is known, it swaps
 * itself out of the affected node's next field, putting in either the sentinel or the saved next
 * node.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class CompletionNode extends AtomicOperation {
    /**
     * The node the affected node should point at again if the operation fails; on success it
     * becomes the sentinel's successor.
     */
    public ContextElementBase nextNode;
    public final ContextElementBase sentinel;

    public CompletionNode(ContextElementBase sentinel) {
        this.sentinel = sentinel;
    }

    // Replaces this pending operation in the node's next field, retrying while the field still holds it.
    @Override // unnamed.AtomicOperation
    public final void setNext(Object affected, Object failure) {
        boolean success = failure == null;
        ContextElementBase sentinel = this.sentinel;
        // On success the affected node points at the sentinel, on failure at nextNode; if the
        // chosen value is null, the field is left untouched.
        ContextElementBase update = success ? sentinel : this.nextNode;
        if (update != null) {
            while (true) {
                AtomicReferenceFieldUpdater updater = ContextElementBase.NEXT_UPDATER;
                ContextElementBase affectedNode = (ContextElementBase) affected;
                if (updater.compareAndSet(affectedNode, this, update)) {
                    if (success) {
                        ContextElementBase next = this.nextNode;
                        Checks.checkNotNull(next);
                        // This runs only after this call's compare-and-set succeeded, and it links
                        // the sentinel onward to the saved next node.
                        sentinel.attachNext(next);
                        return;
                    }
                    return;
                } else if (updater.get(affectedNode) != this) {
                    return;
                }
            }
        }
    }
}
