package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class CompletionNode extends AtomicOperation {
    public ContextElementBase nextNode;
    public final ContextElementBase sentinel;

    public CompletionNode(ContextElementBase contextElementBase) {
        this.sentinel = contextElementBase;
    }

    // Replaces this pending operation in the node's next field, retrying while the field still holds it.
    @Override // unnamed.AtomicOperation
    public final void setNext(Object obj, Object obj2) {
        // A null second argument selects the sentinel as replacement and then links it to
        // nextNode.
        boolean z2 = obj2 == null;
        ContextElementBase contextElementBase = this.sentinel;
        ContextElementBase contextElementBase2 = z2 ? contextElementBase : this.nextNode;
        if (contextElementBase2 != null) {
            while (true) {
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = ContextElementBase.NEXT_UPDATER;
                ContextElementBase contextElementBase3 = (ContextElementBase) obj;
                // The swap succeeds only while the field still holds this operation; if another
                // thread changed it to something else, it gives up.
                if (atomicReferenceFieldUpdater.compareAndSet(contextElementBase3, this, contextElementBase2)) {
                    if (z2) {
                        ContextElementBase contextElementBase4 = this.nextNode;
                        // In the sentinel case nextNode must be set, or checkNotNull fails.
                        Checks.checkNotNull(contextElementBase4);
                        contextElementBase.attachNext(contextElementBase4);
                        return;
                    }
                    return;
                } else if (atomicReferenceFieldUpdater.get(contextElementBase3) != this) {
                    return;
                }
            }
        }
    }
}
