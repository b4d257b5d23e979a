/*
 * Event object for a media3 ListenerSet that calls one AnalyticsListener callback, chosen by
 * eventId, on each listener it is given. It passes the stored event time and, for most callbacks,
 * eventIndex as the int argument. ListenerSet hands each registered listener to invoke, so one
 * instance serves every listener.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final int eventId;
    public final AnalyticsListener.EventTime eventTime;
    public final int eventIndex;

    /**
     * The argument order differs from the field order: the second argument is the int passed to
     * callbacks, and the third selects the callback.
     */
    public AnalyticsEventInvoker(AnalyticsListener.EventTime time, int index, int id) {
        this.eventId = id;
        this.eventTime = time;
        this.eventIndex = index;
    }

    @Override
    public final void invoke(Object listener) {
        // For ids 0 to 4, eventIndex carries whatever int the chosen callback expects: a timeline
        // change reason, a playback state, a suppression reason, a repeat mode or an audio session
        // id.
        switch (eventId) {
            case 0 -> ((AnalyticsListener) listener).onTimelineChanged(eventTime, eventIndex);
            case 1 -> ((AnalyticsListener) listener).onPlaybackStateChanged(eventTime, eventIndex);
            case 2 -> ((AnalyticsListener) listener).onPlaybackSuppressionReasonChanged(eventTime, eventIndex);
            case 3 -> ((AnalyticsListener) listener).onRepeatModeChanged(eventTime, eventIndex);
            case 4 -> ((AnalyticsListener) listener).onAudioSessionIdChanged(eventTime, eventIndex);
            // Any id outside 0 to 4 goes to onDrmSessionAcquired.
            default -> {
                ((AnalyticsListener) listener).onDrmSessionAcquired(eventTime);
                ((AnalyticsListener) listener).onDrmSessionAcquired(eventTime, eventIndex);
            }
        }
    }
}
