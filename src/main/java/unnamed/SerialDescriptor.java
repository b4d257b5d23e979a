package unnamed;

/**
 * Describes the shape of a serialized value: its name, kind and elements.
 */
public interface SerialDescriptor {
    String getSerialName();

    Object getKind();

    int getElementsCount();

    /**
     * The index runs from 0 to getElementsCount() minus one.
     */
    SerialDescriptor getElementDescriptor(int index);

    boolean isInline();
}
