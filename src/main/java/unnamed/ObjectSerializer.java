package unnamed;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Serializer of the single kotlin.Unit object, written as an empty structure. It also carries the
 * enum values and the preset descriptor that an enum descriptor is built from.
 */
public final class ObjectSerializer implements KSerializer {
    public Enum[] enumValues;
    public SerialDescriptor cachedDescriptor;
    public List annotations = Collections.emptyList();
    /**
     * The descriptor is built once, on first use, under the serial name "kotlin.Unit".
     */
    public final Lazy descriptor = LazyKt.lazy(new LazyDescriptorInitializer(2, "kotlin.Unit", this));

    @Override
    public SerialDescriptor getDescriptor() {
        return (SerialDescriptor) descriptor.getValue();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        // A decoder that reads sequentially gives no index to check. Otherwise -1, which ends the
        // structure, is the only index accepted, because Unit has no elements. An index of 0
        // throws "Unexpected index 0".
        if (!structure.decodeSequentially()) {
            int index = structure.decodeElementIndex(descriptor);
            if (index != -1) {
                throw new InvalidArgumentException("Unexpected index " + index);
            }
        }
        structure.endStructure(descriptor);
        return KotlinUnit.INSTANCE;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Nothing is written between begin and end, so the value is encoded as an empty structure.
        encoder.beginStructure(getDescriptor()).endStructure(getDescriptor());
    }
}
