/*
 * Holds an event time and an exception. When a ListenerSet invokes it, both are passed to the
 * single error callback that the mode picks.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Replays one exception event to an analytics listener, with mode choosing which
 * AnalyticsListener callback is used; every mode other than 0 to 2 uses onDrmSessionManagerError.
 */
public final class ExoPlayer2ErrorEvent implements ListenerSet.Event {
   /**
    * Fixed at construction, so every listener this one event reaches gets the same callback.
    */
   public final int mode;
   public final AnalyticsListener.EventTime eventTime;
   public final Exception exception;

   public ExoPlayer2ErrorEvent(AnalyticsListener.EventTime eventTime, Exception exception, int mode) {
      this.mode = mode;
      this.eventTime = eventTime;
      this.exception = exception;
   }

   @Override
   public final void invoke(Object listener) {
      // Each case casts the listener to AnalyticsListener, so a listener of any other type throws
      // ClassCastException. The return in cases 0 and 1 and the break in case 2 end the method the
      // same way.
      switch (this.mode) {
         case 0:
            ((AnalyticsListener)listener).onAudioSinkError(this.eventTime, this.exception);
            return;
         case 1:
            ((AnalyticsListener)listener).onAudioCodecError(this.eventTime, this.exception);
            return;
         case 2:
            ((AnalyticsListener)listener).onVideoCodecError(this.eventTime, this.exception);
            break;
         default:
            ((AnalyticsListener)listener).onDrmSessionManagerError(this.eventTime, this.exception);
      }

   }
}
