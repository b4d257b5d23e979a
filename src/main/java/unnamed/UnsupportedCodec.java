package unnamed;

/**
 * A KSerializer whose every operation throws IllegalStateException. The delegate it holds is the
 * child serializer of the inline descriptor built on it.
 */
public final class UnsupportedCodec implements KSerializer {

    public final KSerializer delegate;

    public UnsupportedCodec(KSerializer delegate) {
        this.delegate = delegate;
    }

    @Override // unnamed.KSerializer
    public final void serialize(Encoder encoder, Object value) {
        Checks.checkNotNullParameter(encoder, "encoder");
        throw new IllegalStateException("unsupported");
    }

    @Override // unnamed.KSerializer
    public final SerialDescriptor getDescriptor() {
        throw new IllegalStateException("unsupported");
    }

    @Override // unnamed.KSerializer
    public final Object deserialize(Decoder decoder) {
        Checks.checkNotNullParameter(decoder, "decoder");
        throw new IllegalStateException("unsupported");
    }
}
