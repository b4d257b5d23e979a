/*
 * Kotlin one-argument function type; CancellationHandler calls it with the cancellation cause.
 */
package unnamed;

import kotlin.Function;

public interface ResultCallback extends Function {
    Object invoke(Object value);
}
