/*
 * Describes a serial type flagged as inline and defines equality by the descriptor's shape. equals
 * accepts only another instance of this class whose serial name, type parameters, element count,
 * and each element's name and kind all match. hashCode scales the parent's hash.
 */
package unnamed;

import java.util.Arrays;

public final class InlineSignatureType extends GeneratedSerialDescriptor {
    public final boolean inline;

    public InlineSignatureType(String name, UnsupportedCodec codec) {
        // Passes 1 as the parent's third constructor argument, the same for every instance.
        super(name, codec, 1);
        this.inline = true;
    }

    @Override
    public boolean isInline() {
        return this.inline;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only instances of this class qualify, even when another descriptor has the same name and
        // elements.
        if (!(other instanceof InlineSignatureType)) {
            return false;
        }
        SerialDescriptor serialDesc = (SerialDescriptor) other;
        if (!Checks.areEqual(serialName, serialDesc.getSerialName())) {
            return false;
        }
        InlineSignatureType that = (InlineSignatureType) other;
        if (!that.inline) {
            return false;
        }
        // Arrays.equals compares the two type parameter arrays element by element, so their order
        // matters.
        if (!Arrays.equals((SerialDescriptor[]) typeParameterDescriptors.getValue(), (SerialDescriptor[]) that.typeParameterDescriptors.getValue())) {
            return false;
        }
        if (this.elementsCount != serialDesc.getElementsCount()) {
            return false;
        }
        int i = 0;
        int count = this.elementsCount;
        // Each position must match in both serial name and kind, and the first mismatch returns
        // false.
        while (i < count) {
            if (Checks.areEqual(getElementDescriptor(i).getSerialName(), serialDesc.getElementDescriptor(i).getSerialName())) {
                SerialDescriptor element = getElementDescriptor(i);
                SerialDescriptor otherElement = serialDesc.getElementDescriptor(i);
                if (Checks.areEqual(element.getKind(), otherElement.getKind())) {
                    i++;
                    continue;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, a parent hash of 2 gives 62; the inline flag plays no part in the hash.
        return super.hashCode() * 31;
    }
}
