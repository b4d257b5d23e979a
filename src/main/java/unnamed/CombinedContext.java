/*
 * Builds a context as a left-leaning chain in which each node adds one element to the context on
 * its left. Lookups try the node's own element and then walk left, and folding visits the leftmost
 * element first. minusKey rebuilds only the nodes on the path to the removed key and returns this
 * same node when nothing was removed.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A context of the left context plus one element, which is looked up first.
 */
public final class CombinedContext implements CoroutineContext {
    public final CoroutineContext left;
    public final ContextElement element;

    public CombinedContext(CoroutineContext left, ContextElement element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public ContextElement get(ContextKey key) {
        ContextElement found = this.element.get(key);
        return found != null ? found : this.left.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2 operation) {
        // Left is folded first, so for left A and element B the operation sees A, then B.
        return (R) operation.invoke(this.left.fold(initial, operation), this.element);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return Helpers.mergeContexts(this, context);
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        // A match on this node's element returns left unchanged, without searching left for the
        // same key.
        if (this.element.get(key) != null) {
            return this.left;
        }
        CoroutineContext newLeft = this.left.minusKey(key);
        if (newLeft == this.left) {
            return this;
        }
        // When left becomes empty, the node collapses to its bare element, so the result wraps no
        // empty context.
        return newLeft == EmptyCoroutineContext.INSTANCE ? this.element : new CombinedContext(newLeft, this.element);
    }
}
