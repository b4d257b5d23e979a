package unnamed;

/**
 * The kinds of structured values; INSTANCE is the kind of an object with a single instance.
 */
public final class ObjectKind {
    /**
     * The name is "OBJECT", not "INSTANCE", and toString returns that name.
     */
    public static final ObjectKind INSTANCE = new ObjectKind("OBJECT");
    public static final ObjectKind CLASS = new ObjectKind("CLASS");
    public static final ObjectKind LIST = new ObjectKind("LIST");
    public static final ObjectKind ENUM = new ObjectKind("ENUM");

    public final String name;

    /**
     * The constructor is private, so these four are the only values and can be compared by
     * identity.
     */
    private ObjectKind(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
