/*
 * Fixed default answers for MediaSource queries: no initial timeline, always a single window, and
 * media item updates reported as unsupported and ignored. Only prepareSource acts, by forwarding
 * to the source.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.MediaSource;

public abstract class MediaSourceUtil {

    public static Timeline getInitialTimeline(MediaSource mediaSource) {
        return null;
    }

    public static boolean isSingleWindow(MediaSource mediaSource) {
        return true;
    }

    public static void prepareSource(MediaSource mediaSource, MediaSource.MediaSourceCaller mediaSourceCaller, TransferListener transferListener) {
        // Always passes PlayerId.UNSET, so the prepared source is tied to no player id.
        mediaSource.prepareSource(mediaSourceCaller, transferListener, PlayerId.UNSET);
    }

    public static boolean canUpdateMediaItem(MediaSource mediaSource, MediaItem mediaItem) {
        return false;
    }

    public static void onItemUpdated(MediaSource mediaSource, MediaItem mediaItem) {
    }

}
