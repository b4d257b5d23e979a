package unnamed;

/**
 * Descriptor of an enum: one element per constant, each described as an object named after it.
 */
public final class EnumSerialDescriptor extends GeneratedSerialDescriptor {
    public EnumSerialDescriptor(String serialName, int elementsCount) {
        super(serialName, null, elementsCount);
    }

    @Override
    public Object getKind() {
        return ObjectKind.ENUM;
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        // A new descriptor on every call: constant RED of "Color" is described as an object named
        // "Color.RED".
        return Helpers.buildSerialDescriptor(serialName + "." + elementNames[index], ObjectKind.INSTANCE, new SerialDescriptor[0], UnitLambda.DISCARD);
    }
}
