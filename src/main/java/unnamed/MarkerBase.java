package unnamed;

/**
 * Base of the sentinel markers.
 */
public abstract class MarkerBase {
}
