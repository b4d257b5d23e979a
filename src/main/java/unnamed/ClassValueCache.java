package unnamed;

/**
 * One SoftReferenceHolder per class, made the first time the class is looked up.
 */
public final class ClassValueCache extends ClassValue {
    public final int kind;

    public ClassValueCache(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object computeValue(Class type) {
        // ClassValue calls this on a class's first lookup; the holder it returns is kept for later
        // lookups of that class.
        return new SoftReferenceHolder();
    }
}
