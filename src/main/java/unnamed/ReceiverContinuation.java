package unnamed;

/**
 * A continuation that a waiting receiver is resumed through.
 */
public interface ReceiverContinuation extends Continuation {
}
