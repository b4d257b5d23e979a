/*
 * Kotlin KType that forwards its classifier, arguments, nullability, annotations and hash code to
 * an origin type, and adds a fixed prefix to the origin's text in toString. equals requires more
 * than the same origin. Both sides must be wrappers with equal origins, and the classifiers must
 * be KClass instances that map to the same Java class.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;

/**
 * Hands its calls on to origin.
 */
public final class KTypeWrapper implements KType {
    public final KType origin;

    public KTypeWrapper(KType origin) {
        // A null origin is rejected here, so every forwarding method can use origin without a null
        // check.
        Checks.checkNotNullParameter(origin, "origin");
        this.origin = origin;
    }

    @Override
    public final KClassifier getClassifier() {
        return origin.getClassifier();
    }

    @Override
    public final List getArguments() {
        return origin.getArguments();
    }

    @Override
    public final boolean isMarkedNullable() {
        return origin.isMarkedNullable();
    }

    @Override
    public final List getAnnotations() {
        return origin.getAnnotations();
    }

    @Override
    public final boolean equals(Object other) {
        // A non-wrapper argument always fails the origin test, because its origin is taken as null
        // while this origin is never null. Between two wrappers with equal origins, a classifier
        // that is not a KClass, such as a type parameter, makes the result false.
        if (other == null) {
            return false;
        }
        KClassifier otherClassifier = null;
        KTypeWrapper otherWrapper = other instanceof KTypeWrapper ? (KTypeWrapper) other : null;
        if (!Checks.areEqual(this.origin, otherWrapper != null ? otherWrapper.origin : null)) {
            return false;
        }
        KClassifier classifier = getClassifier();
        if (classifier instanceof KClass) {
            KType otherType = other instanceof KType ? (KType) other : null;
            if (otherType != null) {
                otherClassifier = otherType.getClassifier();
            }
            if (otherClassifier != null && otherClassifier instanceof KClass) {
                return Checks.areEqual(JvmClassMappingKt.getJavaClass((KClass) classifier), JvmClassMappingKt.getJavaClass((KClass) otherClassifier));
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only origin feeds the hash. equals requires equal origins, so wrappers that are equal
        // always share a hash code.
        return origin.hashCode();
    }

    @Override
    public final String toString() {
        return "KTypeWrapper: " + origin;
    }

}
