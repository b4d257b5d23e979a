package unnamed;

import androidx.media3.common.util.Util;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

/**
 * Completes a result future from a source future; mode 0 uses the media3 Util helper and any other
 * mode uses the ExoPlayer 2 one.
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
                Util.A(result, source);
                break;
            default:
                com.google.android.exoplayer2.util.Util.a(result, source);
        }
    }
}
