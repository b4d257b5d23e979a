package unnamed;

/**
 * Subclasses must handle messages, while event data is dropped unless onEvent is overridden.
 */
public abstract class EventSink {
    public static final NoOpListener DEFAULT = new NoOpListener();

    public abstract void onMessage(Message message);

    public void onEvent(EventData eventData) {
    }
}
