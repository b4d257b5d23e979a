package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker4 implements ListenerSet.Event {

    public final int eventType;

    public final AnalyticsListener.EventTime eventTime;

    public final long eventValue;

    public AnalyticsEventInvoker4(AnalyticsListener.EventTime eventTime, long eventValue, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.eventValue = eventValue;
    }

    @Override
    public void invoke(Object obj) {
        int eventType = this.eventType;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        long eventValue = this.eventValue;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (eventType) {
            case 0:
                DefaultAnalyticsCollector.Q(eventTime, eventValue, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.u(eventTime, eventValue, analyticsListener);
                return;
            case 2:
                DefaultAnalyticsCollector.G(eventTime, eventValue, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.S(eventTime, eventValue, analyticsListener);
                return;
        }
    }

}
