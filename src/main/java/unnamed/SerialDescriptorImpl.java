/*
 * Keeps a descriptor's name, kind, element descriptors and annotations exactly as given and
 * answers each SerialDescriptor query from them. The element count is the array's length, and
 * isInline always returns false.
 */
package unnamed;

import java.util.List;

/**
 * Descriptor with a fixed name, kind and element descriptors, as a builder or an array
 * serializer sets it up.
 */
public final class SerialDescriptorImpl implements SerialDescriptor {
    public final String serialName;
    public final Object kind;
    public final SerialDescriptor[] elementDescriptors;
    public final List annotations;

    public SerialDescriptorImpl(String serialName, Object kind, SerialDescriptor[] elementDescriptors, List annotations) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementDescriptors = elementDescriptors;
        this.annotations = annotations;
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
        return elementDescriptors.length;
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        // No range check is done here. An index outside 0 to count-1 throws
        // ArrayIndexOutOfBoundsException, for example index 2 with two elements.
        return elementDescriptors[index];
    }

    @Override
    public boolean isInline() {
        return false;
    }
}
