package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Replays one exception event to an analytics listener, with mode choosing which
 * DefaultAnalyticsCollector callback is used; every mode other than 0 to 2 uses c0.
 */
public final class AnalyticsEvent2 implements ListenerSet.Event {
   public final int mode;
   public final AnalyticsListener.EventTime eventTime;
   public final Exception exception;

   public AnalyticsEvent2(AnalyticsListener.EventTime eventTime, Exception exception, int mode) {
      // The stored exception may be passed on as is, even when null; only the callee decides how a
      // null is handled.
      this.mode = mode;
      super();
      this.eventTime = eventTime;
      this.exception = exception;
   }

   @Override
   public final void invoke(Object listener) {
      switch (this.mode) {
         case 0:
            DefaultAnalyticsCollector.X(this.eventTime, this.exception, (AnalyticsListener)listener);
            return;
         case 1:
            DefaultAnalyticsCollector.n(this.eventTime, this.exception, (AnalyticsListener)listener);
            return;
         case 2:
            DefaultAnalyticsCollector.C(this.eventTime, this.exception, (AnalyticsListener)listener);
            break;
         default:
            DefaultAnalyticsCollector.c0(this.eventTime, this.exception, (AnalyticsListener)listener);
      }

   }
}
