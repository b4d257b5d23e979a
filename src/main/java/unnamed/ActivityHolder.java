package unnamed;

/**
 * Carries the screen a delayed TimerAction (kinds 4 and 8) refocuses.
 */
public class ActivityHolder {
    /**
     * Held as Object, so the reader casts it to the screen's type.
     */
    public final Object activity;

    public ActivityHolder(Object activity) {
        this.activity = activity;
    }
}
