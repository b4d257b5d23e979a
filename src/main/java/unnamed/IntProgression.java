package unnamed;

import kotlin.internal.ProgressionUtilKt;

/**
 * Ints from first to last by step; last is the last value the step reaches within the bounds.
 */
public class IntProgression {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        this.first = start;
        // E.g. start 1, end 9, step 3 gives 1, 4, 7, so last is 7.
        this.last = ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
        this.step = step;
    }
}
