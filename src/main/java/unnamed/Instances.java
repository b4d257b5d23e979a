/*
 * Holds a single shared EmptyMarker instance in a static constant.
 */
package unnamed;

public abstract class Instances {
    public static final EmptyMarker EMPTY = new EmptyMarker();
}
