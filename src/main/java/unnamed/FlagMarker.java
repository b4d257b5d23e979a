/*
 * Five distinct stateless FlagMarker instances; they differ from each other only by identity.
 */
package unnamed;

public final class FlagMarker extends MarkerBase {
    public static final FlagMarker EMPTY = new FlagMarker();
    public static final FlagMarker CLOSED = new FlagMarker();
    public static final FlagMarker UNDEFINED = new FlagMarker();
    public static final FlagMarker PENDING = new FlagMarker();
    public static final FlagMarker DEFAULT = new FlagMarker();
}
