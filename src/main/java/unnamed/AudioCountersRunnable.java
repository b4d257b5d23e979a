package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;

/**
 * Forwards decoder counters to one of two dispatcher callbacks; kind 0 picks enabled, any other
 * kind picks disabled.
 */
public final class AudioCountersRunnable implements Runnable {
    public final int kind;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public AudioCountersRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int kind) {
        this.kind = kind;
        this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    @Override
    public final void run() {
        DecoderCounters counters = this.counters;
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        // Any kind other than 0 takes the disabled path, so a new kind value needs its own case.
        switch (this.kind) {
            case 0:
                eventDispatcher.enabled(counters);
                break;
            default:
                eventDispatcher.disabled(counters);
                break;
        }
    }
}
