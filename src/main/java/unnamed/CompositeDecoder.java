package unnamed;

/**
 * Reads the elements of a structure; decodeElementIndex gives -1 when no element is left.
 */
public interface CompositeDecoder {
    boolean decodeSequentially();

    /**
     * Callers loop on this until it gives -1.
     */
    int decodeElementIndex(SerialDescriptor descriptor);

    int decodeCollectionSize(SerialDescriptor descriptor);

    Decoder decodeInlineElement(SerialDescriptor descriptor, int index);

    void endStructure(SerialDescriptor descriptor);
}
