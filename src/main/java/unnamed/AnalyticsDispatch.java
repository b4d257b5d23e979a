package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Deferred listener event; kind picks which AnalyticsListener callback receives the captured
 * time and load data.
 */
public final class AnalyticsDispatch implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaLoadData mediaLoadData;

    public AnalyticsDispatch(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.mediaLoadData = mediaLoadData;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Only 0 selects onUpstreamDiscarded; every other value, including negatives, falls through to
        // onDownstreamFormatChanged.
        AnalyticsListener.EventTime eventTime = this.eventTime;
        MediaLoadData mediaLoadData = this.mediaLoadData;
        // Throws ClassCastException if the listener set holds anything that is not an
        // AnalyticsListener.
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        switch (this.kind) {
            case 0:
                analyticsListener.onUpstreamDiscarded(eventTime, mediaLoadData);
                break;
            default:
                analyticsListener.onDownstreamFormatChanged(eventTime, mediaLoadData);
                break;
        }
    }
}
