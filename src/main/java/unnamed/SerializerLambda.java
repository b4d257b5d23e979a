package unnamed;

/**
 * Descriptor builder of an object serializer: gives the descriptor the serializer's annotations.
 */
public final class SerializerLambda implements ResultCallback {
    public final ObjectSerializer owner;
    public final int kind;

    public SerializerLambda(ObjectSerializer owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Runs with the descriptor builder as receiver. It copies the owner's annotations onto the
     * builder and returns Unit.
     */
    @Override
    public Object invoke(Object builder) {
        ReceiverScope scope = (ReceiverScope) builder;
        Checks.checkNotNullParameter(scope, "$this$buildSerialDescriptor");
        scope.annotations = owner.annotations;
        return KotlinUnit.INSTANCE;
    }
}
