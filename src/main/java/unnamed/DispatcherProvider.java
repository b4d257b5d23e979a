package unnamed;

import kotlin.internal.PlatformImplementations;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

public abstract class DispatcherProvider {
    public static final PlatformImplementations implementations;
    public static final Random defaultRandom;

    static {
        implementations = new PlatformImplementations();
        Integer sdkInt = SdkVersion.sdkInt;
        // Level 34 and above, or an unknown level, use RandomProvider; older levels use
        // FallbackThreadLocalRandom.
        defaultRandom = (sdkInt == null || sdkInt.intValue() >= 34) ? new RandomProvider() : new FallbackThreadLocalRandom();
    }
}
