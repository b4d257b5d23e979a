/*
 * Describes a primitive value by name and PrimitiveKind and reports zero elements. Callers must
 * therefore check getElementsCount before asking for an element.
 */
package unnamed;

/**
 * Descriptor of a primitive value, which has no elements.
 */
public final class PrimitiveDescriptor implements SerialDescriptor {
    public final String serialName;
    public final PrimitiveKind kind;

    public PrimitiveDescriptor(String serialName, PrimitiveKind kind) {
        this.serialName = serialName;
        this.kind = kind;
    }

    @Override
    public String getSerialName() {
        return serialName;
    }

    @Override
    public Object getKind() {
        return kind;
    }

    @Override
    public int getElementsCount() {
        return 0;
    }

    /**
     * Every index throws, including 0, because the element count is fixed at 0.
     */
    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public boolean isInline() {
        return false;
    }
}
