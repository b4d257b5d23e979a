package unnamed;

/**
 * Kind of the cache of exception constructors.
 */
public final class ConstructorCacheHolder {
    /**
     * Static, so one kind applies to every cache in the process.
     */
    public static int cacheKind;
}
