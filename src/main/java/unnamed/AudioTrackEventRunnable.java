/*
 * Holds a dispatcher, an audio track config and a kind, so one audio track event can be posted as
 * a Runnable and reported later. run reads the three fields and calls exactly one dispatcher
 * method.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

/**
 * Runs one of two dispatcher callbacks for an audio track config; kind 0 selects
 * audioTrackInitialized, any other kind selects audioTrackReleased.
 */
public final class AudioTrackEventRunnable implements Runnable {
   /**
    * Only compared with 0 in run, so 1, 2 or -1 all lead to audioTrackReleased.
    */
   public final int kind;
   public final AudioSink.AudioTrackConfig audioTrackConfig;
   public final AudioRendererEventListener.EventDispatcher eventDispatcher;

   public AudioTrackEventRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, AudioSink.AudioTrackConfig audioTrackConfig, int kind) {
      this.kind = kind;
      this.eventDispatcher = eventDispatcher;
      this.audioTrackConfig = audioTrackConfig;
   }

   @Override
   public final void run() {
      AudioSink.AudioTrackConfig audioTrackConfig = this.audioTrackConfig;
      AudioRendererEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
      if (this.kind != 0) {
         eventDispatcher.audioTrackReleased(audioTrackConfig);
      } else {
         eventDispatcher.audioTrackInitialized(audioTrackConfig);
      }
   }

}
