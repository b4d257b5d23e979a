package unnamed;

/**
 * An array of unsigned bytes over its raw bytes.
 */
public final class UByteArray {
    public final byte[] data;

    public UByteArray(byte[] data) {
        // The array is stored as given, not copied.
        this.data = data;
    }
}
