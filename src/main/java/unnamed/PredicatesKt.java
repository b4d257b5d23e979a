/*
 * Builds androidx Predicate combinators as lambdas over static test helpers. and and or
 * short-circuit. The combinators reject a null second predicate as soon as they are built.
 */
package unnamed;

import androidx.core.util.Predicate;

import java.util.Objects;

public abstract class PredicatesKt {

    public static boolean andTest(Predicate _this, Predicate other,
                                  Object o) {
        boolean e;
        // other is not tested when _this already fails.
        e = _this.test(o) && other.test(o);
        return e;
    }

    public static Predicate and(Predicate _this, Predicate other) {
        // A null other is rejected here, when the predicate is combined, not later when it is
        // tested.
        Objects.requireNonNull(other);
        return o -> andTest(_this, other, o);
    }

    public static Predicate negate(Predicate _this) {
        // There is no null check, so a null _this only fails, with NullPointerException, when the
        // result is tested.
        return o -> notTest(_this, o);
    }

    public static Predicate or(Predicate _this, Predicate other) {
        Objects.requireNonNull(other);
        return o -> orTest(_this, other, o);
    }

    public static boolean orTest(Predicate _this, Predicate other,
                                 Object o) {
        // other is tested only when _this returns false.
        return _this.test(o) || other.test(o);
    }

    /**
     * It returns the negation of the given predicate through that predicate's own negate, after
     * rejecting null.
     */
    public static Predicate predicateOf(Predicate _this) {
        Objects.requireNonNull(_this);
        return _this.negate();
    }

    public static boolean notTest(Predicate _this, Object o) {
        return !_this.test(o);
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean equalsTest(Object other,
                                     Object o) {
        // equals is called on the captured target, so a null o is passed to it rather than
        // dereferenced.
        return other.equals(o);
    }

    public static Predicate isEqualTo(Object other) {
        // A null target gets an is-null predicate instead of calling equals on null.
        return other == null ? PredicatesKt::isNull : o -> equalsTest(other, o);
    }

}
