package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

/**
 * Passes the cancellation of a result future on to its source future; mode 0 stands for the media3
 * Util helper and any other mode for the ExoPlayer 2 one.
 */
public final class FutureCompletionTask implements Runnable {

    public final int mode;
    public final SettableFuture result;
    public final ListenableFuture source;

    public FutureCompletionTask(SettableFuture result, ListenableFuture source, int mode) {
        this.mode = mode;
        this.result = result;
        this.source = source;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
            default:
                // Both libraries' Util do the same: a cancelled result cancels the source.
                if (result.isCancelled()) {
                    source.cancel(false);
                }
        }
    }
}
