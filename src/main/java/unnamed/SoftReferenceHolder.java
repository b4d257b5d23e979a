package unnamed;

import java.lang.ref.SoftReference;

import kotlin.jvm.functions.Function0;

/**
 * Holds a value softly, so the garbage collector may clear it; getOrSet makes it again then.
 */
public final class SoftReferenceHolder {
    public volatile SoftReference reference = new SoftReference(null);

    /**
     * synchronized, so concurrent callers do not both run factory after one clearing.
     */
    public synchronized Object getOrSet(Function0 factory) {
        Object value = reference.get();
        if (value != null) {
            return value;
        }
        // A factory that returns null is called again on every getOrSet.
        value = factory.invoke();
        reference = new SoftReference(value);
        return value;
    }
}
