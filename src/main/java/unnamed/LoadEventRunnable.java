/*
 * Runnable that delivers one load event to a media source listener, passing the dispatcher's
 * window index and media period id with the stored load info and media data.
 */
package unnamed;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class LoadEventRunnable implements Runnable {
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final MediaLoadData mediaLoad;
    public final LoadEventInfo info;
    public final MediaSourceEventListener listener;
    public final int kind;

    /**
     * The constructor only stores its arguments; nothing is read from them until run.
     */
    public LoadEventRunnable(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener mediaSourceEventListener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int kind) {
        this.kind = kind;
        this.dispatcher = eventDispatcher;
        this.listener = mediaSourceEventListener;
        this.info = loadEventInfo;
        this.mediaLoad = mediaLoadData;
    }

    @Override
    public final void run() {
        // windowIndex and mediaPeriodId are read from the dispatcher when run executes, not when
        // the runnable is built.
        MediaSourceEventListener mediaSourceEventListener = this.listener;
        MediaSourceEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        MediaLoadData mediaLoadData = this.mediaLoad;
        LoadEventInfo loadEventInfo = this.info;
        // Kind 0 calls onLoadStarted, kind 1 onLoadCompleted, and any other kind onLoadCanceled, so
        // a new kind value needs its own case.
        switch (this.kind) {
            case 0:
                mediaSourceEventListener.onLoadStarted(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, loadEventInfo, mediaLoadData);
                break;
            case 1:
                mediaSourceEventListener.onLoadCompleted(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, loadEventInfo, mediaLoadData);
                break;
            default:
                mediaSourceEventListener.onLoadCanceled(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, loadEventInfo, mediaLoadData);
                break;
        }
    }
}
