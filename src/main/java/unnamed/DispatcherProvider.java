package unnamed;

public abstract class DispatcherProvider {
    public static final DefaultFactory defaultFactory;
    public static final PlatformHandler platformHandler;

    static {
        defaultFactory = new DefaultFactory();
        Integer num = SdkVersion.value;
        // Level 34 and above, or an unknown level, use RandomProvider; older levels use
        // LegacyPlatformHandler.
        platformHandler = (num == null || num.intValue() >= 34) ? new RandomProvider() : new LegacyPlatformHandler();
    }
}
