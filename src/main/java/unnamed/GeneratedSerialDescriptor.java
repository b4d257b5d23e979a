/*
 * Describes a serializable class as kind CLASS with a fixed element count; element names start as
 * placeholders, and element descriptors come from the generated serializer's delegate. Its hash
 * combines the serial name, an empty type parameter array and each element descriptor's name and
 * kind.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Descriptor of a class whose elements are added one by one by name; the element descriptors
 * are those of the generated serializer's child serializer.
 */
public class GeneratedSerialDescriptor implements SerialDescriptor {
    public final String serialName;
    public final UnsupportedCodec generatedSerializer;
    public final int elementsCount;
    public int addedCount = -1;
    public final String[] elementNames;
    public final boolean[] elementOptional;
    public final List[] elementAnnotations;
    public Map indices = Collections.emptyMap();
    public final ValueProvider typeParameterDescriptors = () -> new SerialDescriptor[0];

    public GeneratedSerialDescriptor(String serialName, UnsupportedCodec generatedSerializer, int elementsCount) {
        this.serialName = serialName;
        this.generatedSerializer = generatedSerializer;
        this.elementsCount = elementsCount;
        this.elementNames = new String[elementsCount];
        // Every slot holds this placeholder until its element is added, so an unset name shows as
        // text rather than null.
        Arrays.fill(elementNames, "[UNINITIALIZED]");
        this.elementOptional = new boolean[elementsCount];
        this.elementAnnotations = new List[elementsCount];
    }

    @Override
    public String getSerialName() {
        return serialName;
    }

    @Override
    public Object getKind() {
        return ObjectKind.CLASS;
    }

    @Override
    public int getElementsCount() {
        return elementsCount;
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        // The child list holds only the delegate, or nothing when there is no generated
        // serializer, so only index 0 resolves, and only when generatedSerializer is set.
        KSerializer[] children = generatedSerializer == null ? new KSerializer[0] : new KSerializer[] {generatedSerializer.delegate};
        return children[index].getDescriptor();
    }

    @Override
    public boolean isInline() {
        return false;
    }

    /**
     * Hashes the name, the type parameters and the names and kinds of the elements.
     */
    @Override
    public int hashCode() {
        int namesHash = 1;
        int kindsHash = 1;
        for (int i = 0; i < elementsCount; i++) {
            SerialDescriptor element = getElementDescriptor(i);
            namesHash = namesHash * 31 + Objects.hashCode(element.getSerialName());
            kindsHash = kindsHash * 31 + Objects.hashCode(element.getKind());
        }
        // The type parameter array is always empty, so Arrays.hashCode adds 1; with no elements
        // both name and kind hashes stay 1, giving ((h*31 + 1)*31 + 1)*31 + 1 for a name hash h.
        int result = serialName.hashCode() * 31 + Arrays.hashCode((Object[]) typeParameterDescriptors.getValue());
        return (result * 31 + namesHash) * 31 + kindsHash;
    }
}
