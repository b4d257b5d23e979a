package unnamed;

import kotlin.Function;

/**
 * A Kotlin Function subtype with no members of its own.
 */
public interface KeyedCodec extends Function {
}
