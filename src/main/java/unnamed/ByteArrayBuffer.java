/*
 * Growable byte buffer: ensureCapacity replaces the backing array with a larger copy when it is
 * too small, and build returns a new array holding only the first size bytes.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayBuffer extends ByteBufferBase {

    public byte[] data;

    public int size;

    @Override
    public void ensureCapacity(int minCapacity) {
        byte[] bytes = data;
        if (bytes.length < minCapacity) {
            int capacity = bytes.length * 2;
            // The new length is the larger of double the current length and minCapacity. For
            // example, length 8 with minCapacity 10 gives 16, and minCapacity 20 gives 20. An
            // empty array doubles to 0, so minCapacity is used.
            byte[] copy = Arrays.copyOf(bytes, minCapacity >= capacity ? minCapacity : capacity);
            Checks.checkNotNullExpressionValue(copy, "copyOf(...)");
            data = copy;
        }
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public Object build() {
        byte[] copy = Arrays.copyOf(data, size);
        Checks.checkNotNullExpressionValue(copy, "copyOf(...)");
        return copy;
    }

}
