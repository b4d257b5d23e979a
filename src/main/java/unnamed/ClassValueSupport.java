/*
 * Checks once, when the class loads, whether java.lang.ClassValue can be loaded; any Throwable
 * from the lookup counts as absent.
 */
package unnamed;

public abstract class ClassValueSupport {
    public static final boolean HAS_CLASS_VALUE;

    static {
        boolean available;
        try {
            Class.forName("java.lang.ClassValue");
            available = true;
        } catch (Throwable ignored) {
            available = false;
        }
        HAS_CLASS_VALUE = available;
    }
}
