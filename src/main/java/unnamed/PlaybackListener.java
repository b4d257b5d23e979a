/*
 * Turns ExoPlayer events into changes on the fragment's views and into numeric play states for the
 * fragment's callback. Every listener method goes through setPlayState, which forwards only while
 * a callback is set. The mapping is: idle 3, ended 5, playing 2, ready but not playing 1, error 6.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.syrerix.iplex.R;

/**
 * VideoPlayerFragment's ExoPlayer events: the loading spinner while buffering, the error image on
 * failure, and the play state for the fragment's callback.
 */
public final class PlaybackListener implements Player.Listener {
    public final VideoPlayerFragment fragment;

    public PlaybackListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * With no callback attached, the state is dropped, so nothing reported before a callback is
     * set is replayed later.
     */
    public final void setPlayState(int state) {
        if (fragment.callback != null) {
            fragment.callback.setPlayState(state);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Only buffering shows the spinner, so every other state (ready, idle, ended) hides it
        // again.
        fragment.loadingIndicator.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
        if (playbackState == Player.STATE_IDLE) {
            setPlayState(3);
        } else if (playbackState == Player.STATE_ENDED) {
            setPlayState(5);
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            fragment.statusImage.setVisibility(View.GONE);
            setPlayState(2);
        } else if (fragment.player.getPlaybackState() == Player.STATE_READY) {
            setPlayState(1);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // The spinner is hidden explicitly because an error can arrive mid-buffer. The error image
        // stays until onIsPlayingChanged(true) hides it.
        fragment.loadingIndicator.setVisibility(View.GONE);
        fragment.statusImage.setImageResource(R.drawable.player_error);
        fragment.statusImage.setVisibility(View.VISIBLE);
        setPlayState(6);
    }
}
