package unnamed;

/**
 * State of a job that has no nodes yet.
 */
public final class EmptyMarker {
}
