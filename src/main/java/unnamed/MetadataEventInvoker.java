/*
 * Wraps one metadata change so that a media3 ListenerSet can deliver it to each registered
 * AnalyticsListener through invoke.
 */
package unnamed;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Carries one media-metadata analytics event; kind picks which AnalyticsListener callback
 * receives it, and only 0 differs from all other values.
 */
public final class MetadataEventInvoker implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaMetadata metadata;

    @Override
    public void invoke(Object listener) {
        switch (kind) {
            // Both callbacks receive the same stored eventTime and metadata. The listener must be
            // an AnalyticsListener, or the cast throws.
            case 0:
                ((AnalyticsListener) listener).onMediaMetadataChanged(eventTime, metadata);
                break;
            default:
                ((AnalyticsListener) listener).onPlaylistMetadataChanged(eventTime, metadata);
                break;
        }
    }

    public MetadataEventInvoker(AnalyticsListener.EventTime eventTime, MediaMetadata metadata, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.metadata = metadata;
    }
}
