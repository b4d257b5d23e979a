/*
 * Base for deserializers that read a collection through a mutable builder. merge creates a
 * builder, reads the structure either sequentially with a known size or element by element until
 * the decoder reports -1, then closes the structure and turns the builder into the result with
 * build. Subclasses supply builder creation, sizing, element reading and conversion.
 */
package unnamed;

import java.util.Iterator;

public abstract class CollectionDeserializer implements KSerializer {
    @Override
    public Object deserialize(Decoder decoder) {
        // deserialize rejects a null decoder before merging.
        Checks.checkNotNullParameter(decoder, "decoder");
        return merge(decoder);
    }

    public abstract Object build(Object builder);

    public abstract int builderSize(Object builder);

    public abstract Object createBuilder();

    public final Object merge(Decoder decoder) {
        Checks.checkNotNullParameter(decoder, "decoder");
        Object builder = createBuilder();
        // Element indices are offset by the builder's starting size, e.g. a size of 2 and element
        // index 0 writes at index 2.
        int startIndex = builderSize(builder);
        CompositeDecoder structureDecoder = decoder.beginStructure(getDescriptor());
        // In sequential mode the size is known up front, so the builder is sized before readAll
        // reads every element.
        if (!structureDecoder.decodeSequentially()) {
            while (true) {
                int elementIndex = structureDecoder.decodeElementIndex(getDescriptor());
                // -1 from decodeElementIndex marks the end of the elements.
                if (elementIndex == -1) {
                    break;
                }
                readElement(structureDecoder, startIndex + elementIndex, builder, true);
            }
        } else {
            int collectionSize = structureDecoder.decodeCollectionSize(getDescriptor());
            setCollectionSize(collectionSize, builder);
            readAll(structureDecoder, builder, startIndex, collectionSize);
        }
        // endStructure comes after all reads and before build converts the builder.
        structureDecoder.endStructure(getDescriptor());
        return build(builder);
    }

    public abstract Iterator iterator(Object collection);

    public abstract void readAll(CompositeDecoder structureDecoder, Object builder, int startIndex, int size);

    public abstract void readElement(CompositeDecoder structureDecoder, int index, Object builder, boolean checkIndex);

    public abstract void setCollectionSize(int size, Object builder);

    public abstract int collectionSize(Object collection);

    public abstract Object toBuilder(Object collection);
}
