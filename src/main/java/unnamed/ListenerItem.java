package unnamed;

/**
 * Told when the state it watches changed.
 */
public interface ListenerItem {
    /**
     * Takes no arguments; the implementer reads the changed state itself.
     */
    void onChanged();
}
