package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/**
 * A ListenerSet event that forwards to one of three DefaultAnalyticsCollector callbacks. Kind 0
 * calls y, kind 1 calls p, and any other value calls N.
 */
public final class AnalyticsEventInvoker3 implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;
    public final boolean flag;

    public AnalyticsEventInvoker3(AnalyticsListener.EventTime eventTime, boolean flag, int windowIndex, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.flag = flag;
        this.windowIndex = windowIndex;
    }

    /**
     * Always uses kind 1. The int-before-boolean parameter order is what tells this constructor
     * apart from the four-argument one.
     */
    public AnalyticsEventInvoker3(AnalyticsListener.EventTime eventTime, int windowIndex, boolean flag) {
        this.kind = 1;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.flag = flag;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int kind = this.kind;
        boolean flag = this.flag;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        int windowIndex = this.windowIndex;
        AnalyticsListener listener = (AnalyticsListener) obj;
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.y(eventTime, windowIndex, flag, listener);
                return;
            case 1:
                DefaultAnalyticsCollector.p(eventTime, windowIndex, flag, listener);
                return;
            default:
                DefaultAnalyticsCollector.N(eventTime, windowIndex, flag, listener);
                return;
        }
    }
}
