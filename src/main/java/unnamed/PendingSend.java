package unnamed;

/**
 * A sender waiting in a channel's queue until a receiver takes its element.
 */
public abstract class PendingSend extends ContextElementBase {
    public abstract Object getPollResult();

    /**
     * Returns RESUME_TOKEN when the sender was resumed, or null when it could not be.
     */
    public abstract Wrapped tryResumeSend();

    /**
     * Finishes a resume that tryResumeSend claimed by returning RESUME_TOKEN.
     */
    public abstract void completeResumeSend();

    public abstract void resumeSendClosed(ClosedSendChannel closed);
}
