package unnamed;

import kotlin.Function;

/**
 * This interface declares no members of its own and only marks a type as a Kotlin Function.
 */
public interface FunctionMarker extends Function {}
