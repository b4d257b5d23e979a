package unnamed;

/**
 * Helpers of the shared flow's ring buffer, whose length is a power of two.
 */
public final class SharedFlowKt {
    public static final Wrapped NO_VALUE = new Wrapped("NO_VALUE");

    private SharedFlowKt() {
    }

    public static void setBufferAt(Object[] buffer, long index, Object value) {
        // Masking by length minus one wraps the index. For length 8, index 13 maps to slot 5.
        buffer[((int) index) & (buffer.length - 1)] = value;
    }
}
