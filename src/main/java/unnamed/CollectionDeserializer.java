package unnamed;

import java.util.Iterator;

/**
 * Base for decoding collections through a builder.
 */
public abstract class CollectionDeserializer implements ValueSerializer {
    @Override
    public Object decode(Decoder decoder) {
        // decode rejects a null decoder before deserializing.
        Checks.checkParameterNotNull(decoder, "decoder");
        return deserialize(decoder);
    }

    public abstract Object build(Object builder);

    public abstract int builderSize(Object builder);

    public abstract Object createBuilder();

    public final Object deserialize(Decoder decoder) {
        Checks.checkParameterNotNull(decoder, "decoder");
        Object builder = createBuilder();
        // Indices are shifted by the builder's starting size, e.g. size 3 puts element 0 at index
        // 3.
        int startIndex = builderSize(builder);
        StructureDecoder structureDecoder = decoder.beginStructure(descriptor());
        // Sequential mode reads the size first and then all elements; otherwise indices are read
        // until -1.
        if (!structureDecoder.decodeSequentially()) {
            while (true) {
                int elementIndex = structureDecoder.decodeElementIndex(descriptor());
                if (elementIndex == -1) {
                    break;
                }
                readElement(structureDecoder, startIndex + elementIndex, builder, true);
            }
        } else {
            int collectionSize = structureDecoder.decodeCollectionSize(descriptor());
            // The builder is sized before reading so it can hold every element.
            setCollectionSize(collectionSize, builder);
            readAll(structureDecoder, builder, startIndex, collectionSize);
        }
        // endStructure runs only after all elements are read, and build comes last.
        structureDecoder.endStructure(descriptor());
        return build(builder);
    }

    public abstract Iterator iterator(Object collection);

    public abstract void readAll(StructureDecoder structureDecoder, Object builder, int startIndex, int size);

    public abstract void readElement(StructureDecoder structureDecoder, int index, Object builder, boolean checkIndex);

    public abstract void setCollectionSize(int size, Object builder);

    public abstract int sizeOf(Object collection);

    public abstract Object toBuilder(Object collection);
}
