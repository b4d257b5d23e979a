/*
 * Adapts a java.util.function.Predicate to the androidx Predicate interface so it can filter
 * ClipData items. test casts each argument to ClipData.Item and hands it to the wrapped predicate.
 * The and, negate and or methods build composite predicates through PredicatesKt.
 */
package unnamed;

import android.content.ClipData;

import androidx.core.util.Predicate;

public final class ClipItemPredicate implements Predicate {
    public final java.util.function.Predicate predicate;

    public ClipItemPredicate(java.util.function.Predicate predicate) {
        this.predicate = predicate;
    }

    @Override // androidx.core.util.Predicate
    public final Predicate and(Predicate predicate) {
        return PredicatesKt.and(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public final Predicate negate() {
        return PredicatesKt.negate(this);
    }

    @Override // androidx.core.util.Predicate
    public final Predicate or(Predicate predicate) {
        return PredicatesKt.or(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object item) {
        // An argument that is not a ClipData.Item throws ClassCastException here, before the
        // wrapped predicate runs.
        return this.predicate.test((ClipData.Item) item);
    }
}
