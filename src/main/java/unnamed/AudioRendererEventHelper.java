/*
 * Static methods with the signatures of AudioRendererEventListener callbacks, each taking the
 * listener as its first argument. Every body is empty, so a call leaves the listener and playback
 * unchanged, and all other arguments are ignored.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

public abstract class AudioRendererEventHelper {

    /**
     * The error is dropped here: it is neither rethrown nor passed to the listener.
     */
    public static void onAudioSinkError(AudioRendererEventListener audioRendererEventListener, Exception error) {}

    public static void onAudioDecoderInitialized(AudioRendererEventListener audioRendererEventListener, String decoderName, long timestampMs, long durationMs) {}

    public static void onSkipSilenceEnabledChanged(AudioRendererEventListener audioRendererEventListener, boolean enabled) {}

    public static void onAudioDecoderReleased(AudioRendererEventListener audioRendererEventListener, String decoderName) {}

    public static void onAudioEnabled(AudioRendererEventListener audioRendererEventListener, DecoderCounters decoderCounters) {}

    /**
     * The new format and the reuse evaluation are ignored, so the listener never learns of the
     * change through this method.
     */
    public static void onAudioInputFormatChanged(AudioRendererEventListener audioRendererEventListener, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {}

    public static void onAudioPositionAdvancing(AudioRendererEventListener audioRendererEventListener, long playoutStartSystemTimeMs) {}

    public static void onAudioTrackInitialized(AudioRendererEventListener audioRendererEventListener, AudioSink.AudioTrackConfig audioTrackConfig) {}

    /**
     * The buffer size and both time values are discarded and nothing is reported.
     */
    public static void onAudioUnderrun(AudioRendererEventListener audioRendererEventListener, int bufferSize, long bufferSizeMs, long elapsedMs) {}

    public static void onAudioTrackConfigChanged(AudioRendererEventListener audioRendererEventListener, AudioSink.AudioTrackConfig audioTrackConfig) {}

    /**
     * Like onAudioSinkError, this swallows the codec error without passing it on.
     */
    public static void onAudioCodecError(AudioRendererEventListener audioRendererEventListener, Exception error) {}

    public static void onAudioDisabled(AudioRendererEventListener audioRendererEventListener, DecoderCounters decoderCounters) {}
}
