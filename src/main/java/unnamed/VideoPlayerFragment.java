/*
 * Plays one media URI through ExoPlayer onto a SurfaceView and exposes playback controls through
 * PlayerControl. setSource only stores the URI; playback starts in onResume, which builds,
 * prepares and starts a fresh player, while onPause releases it. A player can therefore exist only
 * between onResume and onPause. The control methods act on the current player and do nothing, or
 * return 0 or false, when it is null.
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

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.syrerix.iplex.R;

public class VideoPlayerFragment extends Fragment implements PlayerControl {
    /**
     * Receives play-state updates; it is set through setListener and may be null.
     */
    public VideoCallback callback;
    public ProgressBar loadingIndicator;
    /**
     * Stored by setSource and read on each resume; while it is null, resume creates no player.
     */
    public String mediaUri = null;
    /**
     * Set by onResume and cleared by onPause; stop leaves it in place.
     */
    public ExoPlayer player = null;
    public SurfaceView surfaceView;
    public ImageView statusImage;

    @Override // unnamed.PlayerControl
    public final void setListener(PlayerControlListener listener) {
        this.callback = listener;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.player_vlc, container, false);
        this.loadingIndicator = (ProgressBar) view.findViewById(R.id.loading);
        this.statusImage = (ImageView) view.findViewById(R.id.video_status);
        // Loading and status views start hidden.
        this.loadingIndicator.setVisibility(View.GONE);
        this.statusImage.setVisibility(View.GONE);
        this.surfaceView = (SurfaceView) view.findViewById(R.id.video_view);
        this.surfaceView.getHolder().setKeepScreenOn(true);
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        if (this.player != null) {
            // The player is released on pause, and resume builds a new one.
            this.player.release();
            this.player = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // With no source yet or no view created, resume skips playback, and a later setSource
        // alone does not start it.
        if (this.mediaUri == null || this.surfaceView == null) {
            return;
        }
        if (player != null) {
            // The previous player is released before a fresh one is built for each resume.
            player.release();
        }
        this.player = new ExoPlayer.Builder(getContext()).build();
        this.player.setVideoSurfaceView(this.surfaceView);
        // Passing true lets ExoPlayer manage audio focus for these attributes.
        this.player.setAudioAttributes(AudioAttributes.DEFAULT, true);
        this.player.setPlayWhenReady(true);
        this.player.addListener(new PlaybackListener(this));
        this.player.setMediaItem(MediaItem.fromUri(this.mediaUri));
        this.player.prepare();
        this.player.play();
    }

    @Override // unnamed.PlayerControl
    public final void onSizeChanged(int width, int height) {
    }

    @Override // unnamed.PlayerControl
    public final void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override // unnamed.PlayerControl
    public final void play() {
        if (player != null) {
            player.play();
        }
    }

    @Override // unnamed.PlayerControl
    public final void setSource(int kind, String url) {
        // The kind argument is ignored, and the URL takes effect only at the next onResume, not on
        // a running player.
        this.mediaUri = url;
    }

    @Override // unnamed.PlayerControl
    public final void stop() {
        if (this.player != null) {
            if (callback != null) {
                // The callback is told about the state change before the player stops.
                callback.setPlayState(4);
            }
            this.player.stop();
        }
    }

    @Override // unnamed.PlayerControl
    public final long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        // Returns 0 when no player exists, the same fallback getDuration uses.
        return 0L;
    }

    @Override // unnamed.PlayerControl
    public final void setPosition(long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    @Override // unnamed.PlayerControl
    public final long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return 0L;
    }

    @Override // unnamed.PlayerControl
    public final boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }
}
