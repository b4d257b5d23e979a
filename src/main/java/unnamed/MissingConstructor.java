package unnamed;

/**
 * Used when no constructor can copy the exception: gives no copy.
 */
public final class MissingConstructor implements ResultCallback {
    /**
     * Shared single instance; it holds no state.
     */
    public static final MissingConstructor INSTANCE = new MissingConstructor();

    @Override
    public Object invoke(Object value) {
        // null whatever value is given; callers read null as no copy.
        return null;
    }
}
