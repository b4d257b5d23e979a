package unnamed;

/**
 * The way a connection reaches its address.
 */
public final class Route {
    public final Address address;

    /**
     * Route does not override equals, so sets match routes by identity.
     */
    public Route(Address address) {
        this.address = address;
    }
}
