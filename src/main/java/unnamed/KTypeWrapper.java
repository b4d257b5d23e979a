package unnamed;

import java.util.List;

/**
 * Hands its calls on to origin, which the casts require to be a KTypeWrapper too.
 */
public final class KTypeWrapper implements ReflectedType {
    public final ReflectedType origin;

    public KTypeWrapper(ReflectedType origin) {
        Checks.checkNotNullParameter(origin, "origin");
        this.origin = origin;
    }

    public final TypeClassifier A() {
        return ((KTypeWrapper) origin).A();
    }

    public final List a() {
        return ((KTypeWrapper) origin).a();
    }

    public final boolean b() {
        return ((KTypeWrapper) origin).b();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        TypeClassifier otherClassifier = null;
        KTypeWrapper otherWrapper = obj instanceof KTypeWrapper ? (KTypeWrapper) obj : null;
        // Other objects, and wrappers with a different origin, are unequal.
        if (!Checks.areEqual(this.origin, otherWrapper != null ? otherWrapper.origin : null)) {
            return false;
        }
        TypeClassifier classifier = A();
        // Only class classifiers can be equal; the wrapped Java classes are compared, and other
        // classifiers give false.
        if (classifier instanceof ClassClassifier) {
            ReflectedType otherType = obj instanceof ReflectedType ? (ReflectedType) obj : null;
            if (otherType != null) {
                otherClassifier = ((KTypeWrapper) otherType).A();
            }
            if (otherClassifier != null && otherClassifier instanceof ClassClassifier) {
                return Checks.areEqual(KotlinHelpers.toJavaClass((ClassClassifier) classifier), KotlinHelpers.toJavaClass((ClassClassifier) otherClassifier));
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes only the origin, consistent with equals needing equal origins.
        return origin.hashCode();
    }

    @Override
    public final String toString() {
        return "KTypeWrapper: " + origin;
    }

}
