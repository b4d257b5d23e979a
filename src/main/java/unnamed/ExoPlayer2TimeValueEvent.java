/*
 * Delivers one event time and one long value to an AnalyticsListener. The callback is chosen by
 * eventType. ListenerSet calls invoke with each listener passed as an Object.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ExoPlayer2TimeValueEvent implements ListenerSet.Event {

    public final int eventType;

    public final AnalyticsListener.EventTime eventTime;

    public final long eventValue;

    public ExoPlayer2TimeValueEvent(AnalyticsListener.EventTime eventTime, long eventValue, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.eventValue = eventValue;
    }

    @Override
    public void invoke(Object listener) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        long eventValue = this.eventValue;
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        // 0 reports audio position advancing, 1 the seek-back increment and 2 the seek-forward
        // increment. Any other value, including negatives, reports the max seek-to-previous
        // position.
        switch (this.eventType) {
            case 0:
                analyticsListener.onAudioPositionAdvancing(eventTime, eventValue);
                return;
            case 1:
                analyticsListener.onSeekBackIncrementChanged(eventTime, eventValue);
                return;
            case 2:
                analyticsListener.onSeekForwardIncrementChanged(eventTime, eventValue);
                return;
            default:
                analyticsListener.onMaxSeekToPreviousPositionChanged(eventTime, eventValue);
                return;
        }
    }

}
