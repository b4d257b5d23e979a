package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/**
 * Wraps a deferred analytics callback; type chooses which collector method gets the listener.
 */
public final class EventInvoker implements ListenerSet.Event {

    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final int intValue;
    public final long firstValue;
    public final long secondValue;

    public EventInvoker(AnalyticsListener.EventTime eventTime, int intValue, long firstValue, long secondValue, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.intValue = intValue;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void invoke(Object obj) {
        // Type 0 calls O, and every other value calls d0.
        switch (this.type) {
            case 0:
                DefaultAnalyticsCollector.O(this.eventTime, this.intValue, this.firstValue, this.secondValue, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.d0(this.eventTime, this.intValue, this.firstValue, this.secondValue, (AnalyticsListener) obj);
                return;
        }
    }
}
