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
            byte[] copyOf = Arrays.copyOf(bytes, minCapacity >= capacity ? minCapacity : capacity);
            Checks.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            data = copyOf;
        }
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public Object build() {
        byte[] copyOf = Arrays.copyOf(data, size);
        Checks.checkNotNullExpressionValue(copyOf, "copyOf(...)");
        return copyOf;
    }

}
