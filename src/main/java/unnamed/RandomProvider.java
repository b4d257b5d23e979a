/*
 * Hands out the calling thread's ThreadLocalRandom as the Random, so threads never share one
 * generator.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomProvider extends RandomSource {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom worker = ThreadLocalRandom.current();
        Checks.checkNotNullExpressionValue(worker, "current(...)");
        return worker;
    }
}
