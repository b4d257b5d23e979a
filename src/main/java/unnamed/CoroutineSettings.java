package unnamed;

/**
 * Mode of loading the coroutine services.
 */
public final class CoroutineSettings {
    /**
     * Static, so one mode applies to the whole process.
     */
    public static int mode;
}
