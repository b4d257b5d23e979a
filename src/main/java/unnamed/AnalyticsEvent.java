/*
 * Delivers a volume change to an analytics listener from one of two player libraries, chosen by
 * kind: 0 targets the media3 AnalyticsListener and any other kind the exoplayer2 one.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEvent implements ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event {
    public final int kind;
    public final Object eventTime;
    public final float volume;

    public AnalyticsEvent(Object eventTime, float volume, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.volume = volume;
    }

    @Override
    public final void invoke(Object listener) {
        float volume = this.volume;
        Object eventTime = this.eventTime;
        // The listener and eventTime must both belong to the library that kind selects, or the
        // casts throw ClassCastException.
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) listener).onVolumeChanged((AnalyticsListener.EventTime) eventTime, volume);
                break;
            default:
                ((com.google.android.exoplayer2.analytics.AnalyticsListener) listener).onVolumeChanged((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) eventTime, volume);
                break;
        }
    }
}
