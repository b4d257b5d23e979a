/*
 * Once source is done, reads its value and completes result with the future that function returns
 * for it. If source was cancelled, result is cancelled. If source failed, or function throws,
 * result fails with that error.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Runs a future-chaining step that feeds the result of source through function into result. Kind 0
 * stands for the media3 Util and any other kind for the exoplayer2 Util.
 */
public final class FutureChainRunnable implements Runnable {
    /**
     * Every kind runs the same code.
     */
    public final int kind;
    public final ListenableFuture source;
    public final SettableFuture result;
    public final AsyncFunction function;

    public FutureChainRunnable(ListenableFuture source, SettableFuture result, AsyncFunction function, int kind) {
        this.kind = kind;
        this.source = source;
        this.result = result;
        this.function = function;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ListenableFuture listenableFuture = this.source;
        AsyncFunction asyncFunction = this.function;
        SettableFuture settableFuture = this.result;
        switch (this.kind) {
            case 0:
            default:
                // Both libraries' Util.transformFutureAsync run the same step.
                Object input;
                try {
                    // Futures.getDone throws IllegalStateException if source is not yet done,
                    // which the RuntimeException branch turns into result's failure, so this step
                    // must run only after source completes.
                    input = Futures.getDone(listenableFuture);
                } catch (CancellationException e) {
                    // Cancels result without interrupting it.
                    settableFuture.cancel(false);
                    return;
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    // Unwraps the ExecutionException so result fails with the original error, and
                    // falls back to the wrapper itself when it has no cause.
                    settableFuture.setException(cause == null ? e : cause);
                    return;
                } catch (RuntimeException | Error e) {
                    settableFuture.setException(e);
                    return;
                }
                try {
                    // setFuture makes result follow the returned future; an exception from apply
                    // lands in the catch below.
                    settableFuture.setFuture(asyncFunction.apply(input));
                } catch (Throwable e) {
                    settableFuture.setException(e);
                }
                return;
        }
    }
}
