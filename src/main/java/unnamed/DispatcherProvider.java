package unnamed;

import kotlin.internal.PlatformImplementations;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

public abstract class DispatcherProvider {
    public static final PlatformImplementations defaultFactory;
    public static final Random platformHandler;

    static {
        defaultFactory = new PlatformImplementations();
        Integer num = SdkVersion.sdkInt;
        // Level 34 and above, or an unknown level, use RandomProvider; older levels use
        // FallbackThreadLocalRandom.
        platformHandler = (num == null || num.intValue() >= 34) ? new RandomProvider() : new FallbackThreadLocalRandom();
    }
}
