/*
 * Defers an upstream-discarded event so it can be posted as a Runnable. Fields are stored as
 * Object so one class serves both library versions. run casts them to that version's types and
 * calls onUpstreamDiscarded with the dispatcher's window index.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

// Runnable that delivers a MediaSourceEventListener event, for media3 (kind 0) or ExoPlayer 2 (other kinds).
public final class MediaSourceEventRunnable implements Runnable {
   public final int kind;
   /**
    * All four Object fields must come from the library that kind names; a mix throws
    * ClassCastException in run.
    */
   public final Object dispatcher;
   public final Object listener;
   public final Object mediaPeriodId;
   public final Object loadData;

   public MediaSourceEventRunnable(Object dispatcher, Object listener, Object mediaPeriodId, Object loadData, int kind) {
      this.kind = kind;
      this.dispatcher = dispatcher;
      this.listener = listener;
      this.mediaPeriodId = mediaPeriodId;
      this.loadData = loadData;
   }

   @Override
   public final void run() {
      Object loadData = this.loadData;
      Object mediaPeriodId = this.mediaPeriodId;
      Object listener = this.listener;
      Object dispatcher = this.dispatcher;
      // Any nonzero kind, for example 1 or -1, takes the ExoPlayer 2 casts.
      if (this.kind != 0) {
         ((com.google.android.exoplayer2.source.MediaSourceEventListener) listener).onUpstreamDiscarded(((com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher) dispatcher).windowIndex, (com.google.android.exoplayer2.source.MediaSource.MediaPeriodId) mediaPeriodId, (com.google.android.exoplayer2.source.MediaLoadData) loadData);
      } else {
         ((MediaSourceEventListener) listener).onUpstreamDiscarded(((MediaSourceEventListener.EventDispatcher) dispatcher).windowIndex, (MediaSource.MediaPeriodId) mediaPeriodId, (MediaLoadData) loadData);
      }
   }
}
