/*
 * Serializer for UByteArray values built on ArraySerializer, which encodes each byte as an inline
 * element under the inherited descriptor. Decoding goes through a growable UByteArrayBuilder:
 * toBuilder seeds it from an existing array, readElement appends one decoded byte at the end, and
 * empty supplies a zero-length array.
 */
package unnamed;

public final class UByteArraySerializer extends ArraySerializer {
    public static final UByteArraySerializer INSTANCE = new UByteArraySerializer(UByteSerializer.INSTANCE);

    public UByteArraySerializer(KSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int collectionSize(Object array) {
        byte[] bytes = ((UByteArray) array).data;
        Checks.checkNotNullParameter(bytes, "$this$collectionSize");
        return bytes.length;
    }

    @Override
    public final Object toBuilder(Object array) {
        byte[] bytes = ((UByteArray) array).data;
        Checks.checkNotNullParameter(bytes, "$this$toBuilder");
        UByteArrayBuilder builder = new UByteArrayBuilder();
        // The builder adopts the array's bytes and length directly, and ensureCapacity(10) then
        // makes room for further appends.
        builder.bytes = bytes;
        builder.size = bytes.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final void readElement(CompositeDecoder compositeDecoder, int index, Object builderObject, boolean checkIndex) {
        UByteArrayBuilder builder = (UByteArrayBuilder) builderObject;
        Checks.checkNotNullParameter(builder, "builder");
        byte value = compositeDecoder.decodeInlineElement(descriptor, index).decodeByte();
        // Capacity is grown before the write. For example, with size 3 the byte goes to index 3
        // and size becomes 4.
        builder.ensureCapacity(builder.getSize() + 1);
        byte[] buffer = builder.bytes;
        int position = builder.size;
        builder.size = position + 1;
        buffer[position] = value;
    }

    @Override
    public final Object empty() {
        return new UByteArray(new byte[0]);
    }

    @Override
    public final void writeContent(CompositeEncoder compositeEncoder, Object array, int size) {
        byte[] content = ((UByteArray) array).data;
        Checks.checkNotNullParameter(compositeEncoder, "encoder");
        Checks.checkNotNullParameter(content, "content");
        // Only the first size bytes are encoded, so size must not exceed content.length.
        for (int index = 0; index < size; index++) {
            compositeEncoder.encodeInlineElement(descriptor, index).encodeByte(content[index]);
        }
    }
}
