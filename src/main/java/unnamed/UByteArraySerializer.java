package unnamed;

public final class UByteArraySerializer extends ArraySerializer {
    public static final UByteArraySerializer INSTANCE = new UByteArraySerializer(UByteSerializer.INSTANCE);

    public UByteArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }

    /**
     * The count is the wrapped array's length, so an empty UByteArray reports 0.
     */
    @Override
    public final int collectionSize(Object obj) {
        byte[] bytes = ((UByteArray) obj).data;
        Checks.checkNotNullParameter(bytes, "$this$collectionSize");
        return bytes.length;
    }

    @Override
    public final Object toBuilder(Object obj) {
        byte[] bytes = ((UByteArray) obj).data;
        Checks.checkNotNullParameter(bytes, "$this$toBuilder");
        // The builder takes the existing array itself and treats every byte as already written.
        UByteArrayBuilder builder = new UByteArrayBuilder();
        builder.bytes = bytes;
        builder.size = bytes.length;
        // This ensures room for at least 10 bytes beyond what is already there before decoding
        // appends.
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final void readElement(CompositeDecoder compositeDecoder, int i, Object obj, boolean z) {
        UByteArrayBuilder builder = (UByteArrayBuilder) obj;
        Checks.checkNotNullParameter(builder, "builder");
        byte b = compositeDecoder.decodeInlineElement(descriptor, i).decodeByte();
        // Room must be ensured before writing, because the buffer may be exactly full and the
        // write at index size would go past its end.
        builder.ensureCapacity(builder.getSize() + 1);
        byte[] buffer = builder.bytes;
        int index = builder.size;
        builder.size = index + 1;
        buffer[index] = b;
    }

    @Override
    public final Object empty() {
        return new UByteArray(new byte[0]);
    }

    @Override
    public final void writeContent(CompositeEncoder compositeEncoder, Object obj, int i) {
        byte[] content = ((UByteArray) obj).data;
        Checks.checkNotNullParameter(compositeEncoder, "encoder");
        Checks.checkNotNullParameter(content, "content");
        // Only the first i bytes are encoded, so i must not exceed content.length.
        for (int index = 0; index < i; index++) {
            compositeEncoder.encodeInlineElement(descriptor, index).encodeByte(content[index]);
        }
    }
}
