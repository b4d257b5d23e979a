package unnamed;

import java.util.Arrays;

/**
 * Growable float storage where only the first size entries are valid.
 */
public final class FloatArrayBuffer extends ByteBufferBase {
    public int size;
    public float[] values;

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final Object build() {
        // Returns a trimmed copy, so changes to it do not reach values.
        float[] copyOf = Arrays.copyOf(values, size);
        Checks.checkNotNullExpressionValue(copyOf, "copyOf(...)");
        return copyOf;
    }

    @Override
    public final void ensureCapacity(int requestedCapacity) {
        float[] fArr = this.values;
        if (fArr.length < requestedCapacity) {
            // Growth at least doubles: length 10 asked for 12 grows to 20, asked for 25 grows to
            // 25.
            int newSize = fArr.length * 2;
            if (requestedCapacity < newSize) {
                requestedCapacity = newSize;
            }
            float[] copyOf = Arrays.copyOf(fArr, requestedCapacity);
            Checks.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            this.values = copyOf;
        }
    }
}
