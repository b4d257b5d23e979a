package unnamed;

import androidx.media3.common.util.Util;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

/**
 * Runs a future-chaining step that feeds the result of source through function into result. Kind 0
 * uses the media3 Util and any other kind uses the exoplayer2 Util.
 */
public final class FutureChainRunnable implements Runnable {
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
        int kind = this.kind;
        ListenableFuture listenableFuture = this.source;
        AsyncFunction asyncFunction = this.function;
        SettableFuture settableFuture = this.result;
        switch (kind) {
            case 0:
                Util.b(listenableFuture, settableFuture, asyncFunction);
                return;
            default:
                com.google.android.exoplayer2.util.Util.c(listenableFuture, settableFuture, asyncFunction);
                return;
        }
    }
}
