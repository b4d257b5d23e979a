package unnamed;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

/**
 * Receives the events of a YouTube player.
 */
public interface YoutubePlayerListener {
    void onStateChange(YoutubePlayer youTubePlayer, PlayerConstants.PlayerState state);

    void onPlaybackQualityChange(YoutubePlayer youTubePlayer, ThumbnailSize playbackQuality);

    void onPlaybackRateChange(YoutubePlayer youTubePlayer, PlayerConstants.PlaybackRate playbackRate);

    void onError(YoutubePlayer youTubePlayer, PlayerConstants.PlayerError error);

    void onVideoId(YoutubePlayer youTubePlayer, String videoId);
}
