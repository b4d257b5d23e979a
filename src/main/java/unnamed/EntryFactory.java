package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Makes the empty registry of a class's serializers.
 */
public final class EntryFactory extends Lambda implements Function0 {
    public EntryFactory(int arity) {
        super(arity);
    }

    @Override
    public Object invoke() {
        // Each call makes a new, empty registry; nothing is shared between calls.
        return new ConcurrentRegistry();
    }
}
