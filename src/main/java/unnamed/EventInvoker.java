/*
 * A deferred AnalyticsListener event. The constructor captures an event time, one int and two
 * longs. Later, invoke passes them in that order, unchanged, to onAudioUnderrun or
 * onBandwidthEstimate on the listener it is given.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Wraps a deferred analytics callback; type chooses which listener method is called.
 */
public final class EventInvoker implements ListenerSet.Event {

    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final int intValue;
    public final long firstValue;
    public final long secondValue;

    /**
     * type is the last constructor argument, unlike in the field order, and it is an int like
     * intValue, so swapping the two still compiles but fires the wrong callback.
     */
    public EventInvoker(AnalyticsListener.EventTime eventTime, int intValue, long firstValue, long secondValue, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.intValue = intValue;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void invoke(Object listener) {
        // Type 0 calls onAudioUnderrun, and every other value calls onBandwidthEstimate.
        switch (this.type) {
            case 0:
                ((AnalyticsListener) listener).onAudioUnderrun(this.eventTime, this.intValue, this.firstValue, this.secondValue);
                return;
            default:
                ((AnalyticsListener) listener).onBandwidthEstimate(this.eventTime, this.intValue, this.firstValue, this.secondValue);
                return;
        }
    }
}
