package unnamed;

/**
 * Growable storage of a primitive array, of which the first getSize() entries are valid.
 */
public abstract class ByteBufferBase {
    public abstract int getSize();

    /**
     * ArraySerializer calls this with the expected element count before reading.
     */
    public abstract void ensureCapacity(int minCapacity);

    /**
     * A copy of the valid entries as an array.
     */
    public abstract Object build();
}
