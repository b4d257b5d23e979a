package unnamed;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.syrerix.iplex.YtPlayer;

/**
 * Follows the YouTube player of a YtPlayer screen; the video is loaded by the view itself, and the
 * screen closes when it ends.
 */
public final class YtPlayerListener extends AbstractYouTubePlayerListener {
    public final YtPlayer activity;
    public final int kind;

    public YtPlayerListener(YtPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
        // Only ENDED finishes the screen. Paused, buffering or unstarted states leave it open.
        if (state == PlayerConstants.PlayerState.ENDED) {
            activity.finish();
        }
    }
}
