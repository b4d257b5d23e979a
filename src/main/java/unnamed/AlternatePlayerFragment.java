/*
 * The ExoPlayer lives only between onResume and onPause. onResume builds a fresh one for mediaUri
 * on the surface, and onPause releases it, so each resume restarts the stream. Player events
 * become numeric play states passed to the listener. While no player exists, the controls do
 * nothing and position and duration read as 0.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.syrerix.iplex.R;

/**
 * Player choice 2: plays one URI with media3's ExoPlayer onto a SurfaceView, as
 * VideoPlayerFragment does with ExoPlayer 2; setSource only records the URI, and playback starts
 * on resume. It hears its own player's events.
 */
public class AlternatePlayerFragment extends Fragment implements PlayerControl, Player.Listener {
    /**
     * Set by setListener. Until then setPlayState drops every state.
     */
    public VideoCallback callback;
    public ProgressBar loadingIndicator;
    /**
     * Null until setSource; onResume starts nothing while it is null.
     */
    public String mediaUri = null;
    public ExoPlayer player = null;
    public SurfaceView surfaceView;
    public ImageView statusImage;

    @Override // unnamed.PlayerControl
    public final void setListener(PlayerControlListener listener) {
        this.callback = listener;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the player_vlc layout. The spinner and status image start hidden.
        View view = inflater.inflate(R.layout.player_vlc, container, false);
        this.loadingIndicator = (ProgressBar) view.findViewById(R.id.loading);
        this.statusImage = (ImageView) view.findViewById(R.id.video_status);
        this.loadingIndicator.setVisibility(View.GONE);
        this.statusImage.setVisibility(View.GONE);
        this.surfaceView = (SurfaceView) view.findViewById(R.id.video_view);
        // Keeps the screen on while the surface is shown.
        this.surfaceView.getHolder().setKeepScreenOn(true);
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        // Releasing frees the decoder and surface. Nulling the field makes the controls and
        // getters treat the player as gone.
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // Both a URI and the view from onCreateView are needed before a player can be built.
        if (this.mediaUri == null || this.surfaceView == null) {
            return;
        }
        // Any player still held is released first, so at most one exists.
        if (this.player != null) {
            this.player.release();
        }
        this.player = new ExoPlayer.Builder(getContext()).build();
        this.player.setVideoSurfaceView(this.surfaceView);
        // The true flag has ExoPlayer manage audio focus itself.
        this.player.setAudioAttributes(AudioAttributes.DEFAULT, true);
        this.player.addListener(this);
        this.player.setMediaItem(MediaItem.fromUri(this.mediaUri));
        this.player.prepare();
        this.player.play();
    }

    public final void setPlayState(int state) {
        if (this.callback != null) {
            this.callback.setPlayState(state);
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlaybackStateChanged(int playbackState) {
        // The spinner is visible only while buffering.
        this.loadingIndicator.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
        // State mapping: idle 3, ended 5. Elsewhere, playing is 2, paused while ready is 1, stop
        // is 4 and error is 6.
        if (playbackState == Player.STATE_IDLE) {
            setPlayState(3);
        } else if (playbackState == Player.STATE_ENDED) {
            setPlayState(5);
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            this.statusImage.setVisibility(View.GONE);
            setPlayState(2);
        } else if (this.player.getPlaybackState() == Player.STATE_READY) {
            setPlayState(1);
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlayerError(PlaybackException error) {
        // On error the spinner is hidden and the error image shown before state 6 is reported.
        this.loadingIndicator.setVisibility(View.GONE);
        this.statusImage.setImageResource(R.drawable.player_error);
        this.statusImage.setVisibility(View.VISIBLE);
        setPlayState(6);
    }

    /**
     * Left empty; the SurfaceView's layout decides the video size.
     */
    @Override // unnamed.PlayerControl
    public final void onSizeChanged(int width, int height) {
    }

    @Override // unnamed.PlayerControl
    public final void pause() {
        if (this.player != null) {
            this.player.pause();
        }
    }

    @Override // unnamed.PlayerControl
    public final void play() {
        if (this.player != null) {
            this.player.play();
        }
    }

    @Override // unnamed.PlayerControl
    public final void setSource(int kind, String url) {
        // kind is ignored. A new URI changes nothing now playing; it takes effect on the next
        // onResume.
        this.mediaUri = url;
    }

    @Override // unnamed.PlayerControl
    public final void stop() {
        if (this.player != null) {
            // State 4 is reported before stopping, and only when a player exists.
            setPlayState(4);
            this.player.stop();
        }
    }

    @Override // unnamed.PlayerControl
    public final long getCurrentPosition() {
        return this.player != null ? this.player.getCurrentPosition() : 0L;
    }

    @Override // unnamed.PlayerControl
    public final void setPosition(long position) {
        if (this.player != null) {
            this.player.seekTo(position);
        }
    }

    @Override // unnamed.PlayerControl
    public final long getDuration() {
        // Passes ExoPlayer's value through, which is C.TIME_UNSET while the duration is unknown.
        return this.player != null ? this.player.getDuration() : 0L;
    }

    @Override // unnamed.PlayerControl
    public final boolean isPlaying() {
        return this.player != null && this.player.isPlaying();
    }
}
