package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Forwards an event time and exception to one of four AnalyticsListener callbacks chosen
 * by kind.
 */
public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
   public final int kind;
   public final AnalyticsListener.EventTime eventTime;
   public final Exception exception;

   public AnalyticsEventInvoker2(AnalyticsListener.EventTime eventTime, Exception exc, int i) {
      this.kind = i;
      this.eventTime = eventTime;
      this.exception = exc;
   }

   @Override
   public final void invoke(Object obj) {
      int i = this.kind;
      AnalyticsListener.EventTime eventTime = this.eventTime;
      Exception exc = this.exception;
      // The listener set must hold only AnalyticsListener objects, or the cast throws.
      AnalyticsListener analyticsListener = (AnalyticsListener) obj;
      // Kind 0 goes to onDrmSessionManagerError, 1 to onVideoCodecError, 2 to onAudioCodecError, and
      // any other value to onAudioSinkError.
      if (i != 0) {
         if (i != 1) {
            if (i != 2) {
               analyticsListener.onAudioSinkError(eventTime, exc);
            } else {
               analyticsListener.onAudioCodecError(eventTime, exc);
            }
         } else {
            analyticsListener.onVideoCodecError(eventTime, exc);
         }
      } else {
         analyticsListener.onDrmSessionManagerError(eventTime, exc);
      }
   }
}
