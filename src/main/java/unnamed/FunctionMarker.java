package unnamed;

/**
 * This interface declares no members of its own and only marks a type as a BaseCallback.
 */
public interface FunctionMarker extends BaseCallback {}
