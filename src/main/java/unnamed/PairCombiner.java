package unnamed;

/**
 * Stateless two-argument function passing both values to Checks.combine; the shared INSTANCE can
 * be reused.
 */
public final class PairCombiner extends NotifyBase implements BinaryFunction {
    public static final PairCombiner INSTANCE = new PairCombiner(2);

    public PairCombiner(int i) {
        super(i);
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        return Checks.combine(obj, obj2);
    }
}
