/*
 * Job contract: cancel it with an exception, or await its result through a continuation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableJob {
    void cancel(CancellationException cancellationException);

    Object awaitResult(Continuation continuation);
}
