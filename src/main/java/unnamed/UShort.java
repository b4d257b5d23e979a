package unnamed;

/**
 * An unsigned 16-bit value over its raw bits.
 */
public final class UShort {
    /**
     * Stored signed, so 0xFFFF reads as -1 here but stands for 65535.
     */
    public final short value;

    public UShort(short value) {
        this.value = value;
    }
}
