/*
 * Subclasses supply an empty array and writeContent. The base wraps the empty array as a
 * ByteBufferBase builder via toBuilder, grows it on setCollectionSize and reads elements by index
 * through readElement. build then turns the builder into the array. serialize begins the
 * collection with the size, writes the content and ends the structure, all with the same
 * descriptor. iterator throws, so element-by-element collection writing is never taken.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

/**
 * Serializer of a primitive array, read through a growable builder and written in one go by
 * writeContent; its descriptor is a list of the primitive's descriptor.
 */
public abstract class ArraySerializer extends CollectionDeserializer {
    public final SerialDescriptor descriptor;

    public ArraySerializer(KSerializer primitiveSerializer) {
        SerialDescriptor element = primitiveSerializer.getDescriptor();
        // The name is the element's serial name plus "Array", so "Int" gives "IntArray". The kind
        // is LIST, with one element descriptor and no annotations.
        this.descriptor = new SerialDescriptorImpl(element.getSerialName() + "Array", ObjectKind.LIST, new SerialDescriptor[] {element}, Collections.emptyList());
    }

    public abstract Object empty();

    public abstract void writeContent(CompositeEncoder encoder, Object content, int size);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object createBuilder() {
        return toBuilder(empty());
    }

    @Override
    public final int builderSize(Object builder) {
        // The builder must be the ByteBufferBase from createBuilder, or the cast fails.
        return ((ByteBufferBase) builder).getSize();
    }

    @Override
    public final Object build(Object builder) {
        return ((ByteBufferBase) builder).build();
    }

    @Override
    public final void setCollectionSize(int size, Object builder) {
        ((ByteBufferBase) builder).ensureCapacity(size);
    }

    @Override
    public final Iterator iterator(Object collection) {
        throw new IllegalStateException("This method lead to boxing and must not be used, use writeContents instead");
    }

    @Override
    public final void readAll(CompositeDecoder decoder, Object builder, int startIndex, int size) {
        // A negative size means the length is unknown, which this read-all path cannot handle.
        if (size < 0) {
            throw new IllegalArgumentException("Size must be known in advance when using READ_ALL");
        }
        // Indices are offset by startIndex: startIndex 2 with size 3 reads indices 2, 3 and 4.
        for (int index = 0; index < size; index++) {
            readElement(decoder, startIndex + index, builder, false);
        }
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        int size = collectionSize(value);
        // The size announced to beginCollection is the same count writeContent receives.
        CompositeEncoder composite = encoder.beginCollection(descriptor, size);
        writeContent(composite, value, size);
        composite.endStructure(descriptor);
    }
}
