package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/**
 * Passes one analytics event to a listener, choosing the callback by eventId.
 */
public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final int eventId;
    public final AnalyticsListener.EventTime eventTime;
    public final int eventIndex;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime time, int index, int id) {
        this.eventId = id;
        this.eventTime = time;
        this.eventIndex = index;
    }

    @Override
    public final void invoke(Object listener) {
        switch (eventId) {
            case 0 -> DefaultAnalyticsCollector.h(eventTime, eventIndex, (AnalyticsListener) listener);
            case 1 -> DefaultAnalyticsCollector.f(eventTime, eventIndex, (AnalyticsListener) listener);
            case 2 -> DefaultAnalyticsCollector.r0(eventTime, eventIndex, (AnalyticsListener) listener);
            case 3 -> DefaultAnalyticsCollector.m0(eventTime, eventIndex, (AnalyticsListener) listener);
            case 4 -> DefaultAnalyticsCollector.c(eventTime, eventIndex, (AnalyticsListener) listener);
            // Any id outside 0 to 4 goes to p0.
            default -> DefaultAnalyticsCollector.p0(eventTime, eventIndex, (AnalyticsListener) listener);
        }
    }
}
