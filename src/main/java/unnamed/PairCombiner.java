/*
 * A two-argument function object that forwards both arguments to Checks.combine and returns its
 * result; INSTANCE is a shared copy built with arity 2.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PairCombiner extends Lambda implements Function2 {
    public static final PairCombiner INSTANCE = new PairCombiner(2);

    public PairCombiner(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        return Checks.combine(first, second);
    }
}
