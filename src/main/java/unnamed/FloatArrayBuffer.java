/*
 * Growable float buffer whose callers fill values and size directly; build returns the first size
 * values as a new array.
 */
package unnamed;

import java.util.Arrays;

public final class FloatArrayBuffer extends ByteBufferBase {
    public int size;
    public float[] values;

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final Object build() {
        float[] copy = Arrays.copyOf(values, size);
        Checks.checkNotNullExpressionValue(copy, "copyOf(...)");
        return copy;
    }

    @Override
    public final void ensureCapacity(int requestedCapacity) {
        float[] current = this.values;
        if (current.length < requestedCapacity) {
            // Grows to at least double the old length: length 8 asked for 10 becomes 16, asked for
            // 20 becomes 20.
            int newSize = current.length * 2;
            if (requestedCapacity < newSize) {
                requestedCapacity = newSize;
            }
            float[] copy = Arrays.copyOf(current, requestedCapacity);
            Checks.checkNotNullExpressionValue(copy, "copyOf(...)");
            this.values = copy;
        }
    }
}
