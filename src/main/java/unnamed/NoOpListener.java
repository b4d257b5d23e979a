package unnamed;

/**
 * An event sink that ignores every message.
 */
public final class NoOpListener extends EventSink {
    /**
     * Every message is dropped, and nothing is stored or forwarded.
     */
    @Override
    public void onMessage(Message message) {
    }
}
