package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Node of a doubly linked list updated without locks; a lone node links to itself.
 */
public class ContextElementBase {
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(ContextElementBase.class, Object.class, "next");
    public static final AtomicReferenceFieldUpdater PREV_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(ContextElementBase.class, Object.class, "prev");

    /**
     * Both links start at this, so a new node is a one-element ring.
     */
    public volatile Object next = this;
    public volatile Object prev = this;

    /**
     * Once this node's next is the given node, points that node's prev back at this node.
     */
    public final void attachNext(ContextElementBase next) {
        while (true) {
            // prev is read before next is checked, so the CAS fails and retries if prev moved in
            // between.
            Object nextPrev = next.prev;
            if (this.next != next) {
                return;
            }
            if (PREV_UPDATER.compareAndSet(next, nextPrev, this)) {
                return;
            }
        }
    }
}
