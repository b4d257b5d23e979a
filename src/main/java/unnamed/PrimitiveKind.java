package unnamed;

/**
 * The kinds of primitive values a descriptor can describe.
 */
public enum PrimitiveKind {
    /**
     * Only these five kinds exist; there is no float, char, boolean or string kind.
     */
    BYTE,
    SHORT,
    INT,
    LONG,
    DOUBLE
}
