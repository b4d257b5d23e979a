package unnamed;

/**
 * A job: a cancellable piece of work in a tree of parents and children.
 */
public interface JobHandle {
}
