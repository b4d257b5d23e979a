package unnamed;

import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

/**
 * A Kotlin random that draws from the java.util.Random the subclass supplies.
 */
public abstract class RandomSource extends AbstractPlatformRandom {
    public abstract Random getRandom();

    /**
     * getRandom is called each time, so the subclass decides whether one Random is reused.
     */
    @Override
    public final Random getImpl() {
        return getRandom();
    }
}
