/*
 * Carries a captured load-error event and, when run, replays it as onLoadError on the stored
 * listener. The window index and media period id come from the stored dispatcher object. Every
 * payload field is typed Object so that one task type serves two listener APIs, and kind decides
 * which set of casts run applies. If kind does not match the actual types of the stored objects,
 * run fails with ClassCastException instead of delivering the event.
 */
package unnamed;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

public final class LoadEventTask implements Runnable {
    // 0 dispatches through media3, anything else through ExoPlayer 2
    public final int kind;
    /**
     * Read only for its windowIndex and mediaPeriodId fields, so it must be the EventDispatcher of
     * the same API as listener.
     */
    public final Object dispatcher;
    public final Object listener;
    public final Object loadEventInfo;
    public final Object mediaLoadData;
    public final IOException error;
    /**
     * Forwarded unchanged as the wasCanceled argument of onLoadError, next to error.
     */
    public final boolean wasCanceled;

    public LoadEventTask(Object dispatcher, Object listener, Object loadEventInfo, Object mediaLoadData, IOException error, boolean wasCanceled, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object loadData = this.mediaLoadData;
        Object eventInfo = this.loadEventInfo;
        Object eventListener = this.listener;
        Object eventDispatcher = this.dispatcher;
        IOException error = this.error;
        switch (this.kind) {
            case 0:
                ((MediaSourceEventListener) eventListener).onLoadError(((MediaSourceEventListener.EventDispatcher) eventDispatcher).windowIndex, ((MediaSourceEventListener.EventDispatcher) eventDispatcher).mediaPeriodId, (LoadEventInfo) eventInfo, (MediaLoadData) loadData, error, this.wasCanceled);
                break;
            default:
                ((com.google.android.exoplayer2.source.MediaSourceEventListener) eventListener).onLoadError(((com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher) eventDispatcher).windowIndex, ((com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher) eventDispatcher).mediaPeriodId, (com.google.android.exoplayer2.source.LoadEventInfo) eventInfo, (com.google.android.exoplayer2.source.MediaLoadData) loadData, error, this.wasCanceled);
                break;
        }
    }
}
