package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Null and equality checks as Kotlin's Intrinsics does them, the default members of a context
 * element, and the shared coroutine symbols.
 */
public final class Checks {
    /**
     * Single shared instances; a new Wrapped with the same name is a different object.
     */
    public static final Wrapped RESUME_TOKEN = new Wrapped("RESUME_TOKEN");
    public static final Wrapped NO_VALUE = new Wrapped("NO_VALUE");

    private Checks() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static Pair combine(Object first, Object second) {
        return new Pair(first, second);
    }

    /**
     * Uses the identity hash, so an overridden hashCode does not change the result.
     */
    public static String hexAddress(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }

    /**
     * An element folds as a context holding only itself.
     */
    public static Object fold(ContextElement element, Object initial, Function2 operation) {
        return operation.invoke(initial, element);
    }

    public static ContextElement get(ContextElement element, ContextKey key) {
        // An element answers only its own key; any other key gives null.
        return areEqual(element.getKey(), key) ? element : null;
    }

    public static CoroutineContext minusKey(ContextElement element, ContextKey key) {
        // Removing the element's own key leaves the empty context; any other key leaves the
        // element as it is.
        return areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    /**
     * Descriptor of an inline class named name over one primitive value of primitiveSerializer.
     */
    public static InlineSignatureType inlineDescriptor(String name, KSerializer primitiveSerializer) {
        // The primitive serializer is wrapped in an UnsupportedCodec before it goes into the
        // descriptor.
        return new InlineSignatureType(name, new UnsupportedCodec(primitiveSerializer));
    }
}
