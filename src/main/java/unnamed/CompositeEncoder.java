package unnamed;

/**
 * Writes the elements of a structure.
 */
public interface CompositeEncoder {
    Encoder encodeInlineElement(SerialDescriptor descriptor, int index);

    /**
     * Closes the structure that beginStructure or beginCollection opened.
     */
    void endStructure(SerialDescriptor descriptor);
}
