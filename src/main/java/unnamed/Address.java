package unnamed;

/**
 * The server a connection is made to, by its URL.
 */
public final class Address {
    /**
     * Kept as given. Nothing here checks it.
     */
    public final String url;

    public Address(String url) {
        this.url = url;
    }
}
