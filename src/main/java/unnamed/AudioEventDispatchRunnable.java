package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

/**
 * Posts a single call that takes an event time. Kind 0 is the media3 audio dispatcher, kind 1 is
 * PreloadMediaSource.preload, and any other value is the exoplayer2 audio dispatcher.
 */
public final class AudioEventDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final long eventTime;

    public AudioEventDispatchRunnable(Object target, long eventTime, int kind) {
        this.kind = kind;
        this.target = target;
        this.eventTime = eventTime;
    }

    @Override // java.lang.Runnable
    public final void run() {
        long eventTime = this.eventTime;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((AudioRendererEventListener.EventDispatcher) target).positionAdvancing(eventTime);
                return;
            case 1:
                ((PreloadMediaSource) target).preload(eventTime);
                return;
            default:
                ((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) target).positionAdvancing(eventTime);
                return;
        }
    }
}
