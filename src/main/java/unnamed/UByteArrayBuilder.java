package unnamed;

import java.util.Arrays;

/**
 * Growable storage of unsigned bytes, of which the first size are valid.
 */
public final class UByteArrayBuilder extends ByteBufferBase {
    public byte[] bytes;
    public int size;

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public void ensureCapacity(int minCapacity) {
        if (bytes.length < minCapacity) {
            // Grows to at least double the length. For example, length 8 asked for 9 gives 16.
            bytes = Arrays.copyOf(bytes, Math.max(minCapacity, bytes.length * 2));
        }
    }

    @Override
    public Object build() {
        // Only the first size bytes are copied out.
        return new UByteArray(Arrays.copyOf(bytes, size));
    }
}
