/*
 * Packs the arguments of one of two AnalyticsListener video callbacks so ListenerSet can deliver
 * them to each listener later. The argument order of the constructor sets the kind, so no caller
 * passes it directly.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * A ListenerSet event that carries a window index and a long value. Kind 0 calls
 * onDroppedVideoFrames and kind 1 calls onVideoFrameProcessingOffset.
 */
public final class AnalyticsEventDispatch implements ListenerSet.Event {
    /**
     * Only 0 or 1, since each constructor sets a fixed value.
     */
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;
    public final long eventValue;

    /**
     * Long before int selects kind 1, so eventValue becomes the second argument of
     * onVideoFrameProcessingOffset.
     */
    public AnalyticsEventDispatch(AnalyticsListener.EventTime eventTime, long eventValue, int windowIndex) {
        this.kind = 1;
        this.eventTime = eventTime;
        this.eventValue = eventValue;
        this.windowIndex = windowIndex;
    }

    /**
     * Int before long selects kind 0, so windowIndex becomes the second argument of
     * onDroppedVideoFrames.
     */
    public AnalyticsEventDispatch(AnalyticsListener.EventTime eventTime, int windowIndex, long eventValue) {
        this.kind = 0;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.eventValue = eventValue;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listenerObject) {
        long eventValue = this.eventValue;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        int windowIndex = this.windowIndex;
        // Throws ClassCastException if the registered listener is not an AnalyticsListener.
        AnalyticsListener listener = (AnalyticsListener) listenerObject;
        switch (this.kind) {
            case 0:
                listener.onDroppedVideoFrames(eventTime, windowIndex, eventValue);
                return;
            // Reached only for kind 1, the only other value either constructor sets.
            default:
                listener.onVideoFrameProcessingOffset(eventTime, eventValue, windowIndex);
                return;
        }
    }
}
