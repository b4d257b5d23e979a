package unnamed;

/**
 * Cache of the serializers of classes, made by factory from the class.
 */
public final class SerializerModuleHolder {
    /**
     * Called with a class to make the serializer cached for it.
     */
    public final ResultCallback factory;

    public SerializerModuleHolder(ResultCallback factory) {
        this.factory = factory;
    }
}
