package unnamed;

/**
 * String concatenation of any values, as the compiler's string templates do.
 */
public final class StringFormat {
    public static String concat(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            // A null part appends the text null.
            text.append(part);
        }
        return text.toString();
    }
}
