/*
 * Runs one decoderInitialized call with a decoder name and two long values on one of four event
 * dispatchers. Kind 0 is the media3 audio dispatcher, 1 media3 video, 2 exoplayer2 audio, and any
 * other value exoplayer2 video. The target must be of the class its kind names, or run throws
 * ClassCastException.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class RendererEventRunnable implements Runnable {
    /**
     * Chosen by the caller; values above 2 or below 0 all go to the exoplayer2 video dispatcher.
     */
    public final int kind;
    public final Object target;
    /**
     * The decoder name, passed first to decoderInitialized.
     */
    public final String eventName;
    /**
     * Passed as the second argument, the time the decoder finished setting up.
     */
    public final long eventTime;
    /**
     * Passed as the third argument, how long the decoder took to set up.
     */
    public final long eventData;

    public RendererEventRunnable(Object target, String eventName, long eventTime, long eventData, int kind) {
        this.kind = kind;
        this.target = target;
        this.eventName = eventName;
        this.eventTime = eventTime;
        this.eventData = eventData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((AudioRendererEventListener.EventDispatcher) target).decoderInitialized(this.eventName, this.eventTime, this.eventData);
                return;
            case 1:
                ((VideoRendererEventListener.EventDispatcher) target).decoderInitialized(this.eventName, this.eventTime, this.eventData);
                return;
            case 2:
                ((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) target).decoderInitialized(this.eventName, this.eventTime, this.eventData);
                return;
            default:
                ((com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) target).decoderInitialized(this.eventName, this.eventTime, this.eventData);
                return;
        }
    }
}
