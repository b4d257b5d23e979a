package unnamed;

/**
 * A KSerializer whose every operation throws IllegalStateException. The delegate it holds is never
 * used.
 */
public final class UnsupportedCodec implements KSerializer {

    public final KSerializer delegate;

    public UnsupportedCodec(KSerializer delegate) {
        this.delegate = delegate;
    }

    @Override // unnamed.KSerializer
    public final void serialize(Encoder encoder, Object value) {
        Checks.checkNotNullParameter(encoder, "encoder");
        throw new IllegalStateException("unsupported".toString());
    }

    @Override // unnamed.KSerializer
    public final SerialDescriptor descriptor() {
        throw new IllegalStateException("unsupported".toString());
    }

    @Override // unnamed.KSerializer
    public final Object deserialize(Decoder decoder) {
        Checks.checkNotNullParameter(decoder, "decoder");
        throw new IllegalStateException("unsupported".toString());
    }
}
