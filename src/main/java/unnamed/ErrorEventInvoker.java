package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Forwards an event time and exception to one of four AnalyticsListener callbacks chosen
 * by kind.
 */
public final class ErrorEventInvoker implements ListenerSet.Event {
   public final int kind;
   public final AnalyticsListener.EventTime eventTime;
   public final Exception exception;

   /**
    * Nothing is checked here; a null exception reaches the listener unchanged.
    */
   public ErrorEventInvoker(AnalyticsListener.EventTime eventTime, Exception exception, int kind) {
      this.kind = kind;
      this.eventTime = eventTime;
      this.exception = exception;
   }

   @Override
   public final void invoke(Object listener) {
      // This numbering differs from ExoPlayer2ErrorEvent, where 0 is onAudioSinkError and
      // onDrmSessionManagerError is the fallback, so keep callers of the two apart.
      int kind = this.kind;
      AnalyticsListener.EventTime eventTime = this.eventTime;
      Exception exception = this.exception;
      // The listener set must hold only AnalyticsListener objects, or the cast throws.
      AnalyticsListener analyticsListener = (AnalyticsListener) listener;
      // Kind 0 goes to onDrmSessionManagerError, 1 to onVideoCodecError, 2 to onAudioCodecError, and
      // any other value to onAudioSinkError.
      if (kind != 0) {
         if (kind != 1) {
            if (kind != 2) {
               analyticsListener.onAudioSinkError(eventTime, exception);
            } else {
               analyticsListener.onAudioCodecError(eventTime, exception);
            }
         } else {
            analyticsListener.onVideoCodecError(eventTime, exception);
         }
      } else {
         analyticsListener.onDrmSessionManagerError(eventTime, exception);
      }
   }
}
