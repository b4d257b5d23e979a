package unnamed;

/**
 * Key of the job in a context.
 */
public final class JobKeys implements ContextKey {
    /**
     * The single shared key under which a context stores its job.
     */
    public static final JobKeys JOB = new JobKeys();
}
