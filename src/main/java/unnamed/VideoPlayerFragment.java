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

/**
 * Fragment playing one URI with ExoPlayer onto a SurfaceView; setSource only records the URI, and
 * playback starts on resume.
 */
public class VideoPlayerFragment extends Fragment implements PlayerControl {
    public VideoCallback callback;
    public ProgressBar loadingIndicator;
    public String mediaUri = null;
    public ExoPlayer player = null;
    public SurfaceView surfaceView;
    public ImageView statusImage;

    @Override // unnamed.PlayerControl
    public final void setListener(PlayerControlListener playerControlListener) {
        this.callback = playerControlListener;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.player_vlc, viewGroup, false);
        this.loadingIndicator = (ProgressBar) inflate.findViewById(R.id.loading);
        this.statusImage = (ImageView) inflate.findViewById(R.id.video_status);
        // Loading and status views start hidden; 8 is View.GONE.
        this.loadingIndicator.setVisibility(8);
        this.statusImage.setVisibility(8);
        this.surfaceView = (SurfaceView) inflate.findViewById(R.id.video_view);
        this.surfaceView.getHolder().setKeepScreenOn(true);
        return inflate;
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
        // No source or no view yet means nothing to play.
        if (this.mediaUri == null || this.surfaceView == null) {
            return;
        }
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            // The previous player is released before a fresh one is built for each resume.
            exoPlayer.release();
        }
        this.player = new ExoPlayer.Builder(getContext()).build();
        this.player.setVideoSurfaceView(this.surfaceView);
        // True lets ExoPlayer manage audio focus.
        this.player.setAudioAttributes(AudioAttributes.DEFAULT, true);
        this.player.setPlayWhenReady(true);
        this.player.addListener(new PlaybackListener(this));
        this.player.setMediaItem(MediaItem.fromUri(this.mediaUri));
        this.player.prepare();
        this.player.play();
    }

    @Override // unnamed.PlayerControl
    public final void onSizeChanged(int i, int i2) {
    }

    @Override // unnamed.PlayerControl
    public final void pause() {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.pause();
        }
    }

    @Override // unnamed.PlayerControl
    public final void play() {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.play();
        }
    }

    @Override // unnamed.PlayerControl
    public final void setSource(int i, String str) {
        this.mediaUri = str;
    }

    @Override // unnamed.PlayerControl
    public final void stop() {
        if (this.player != null) {
            VideoCallback videoCallback = this.callback;
            if (videoCallback != null) {
                ((PlayerControlListener) videoCallback).setPlayState(4);
            }
            this.player.stop();
        }
    }

    @Override // unnamed.PlayerControl
    public final long getCurrentPosition() {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            return exoPlayer.getCurrentPosition();
        }
        // Without a player, position and duration report 0 and isPlaying false.
        return 0L;
    }

    @Override // unnamed.PlayerControl
    public final void setPosition(long j4) {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.seekTo(j4);
        }
    }

    @Override // unnamed.PlayerControl
    public final long getDuration() {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            return exoPlayer.getDuration();
        }
        return 0L;
    }

    @Override // unnamed.PlayerControl
    public final boolean isPlaying() {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            return exoPlayer.isPlaying();
        }
        return false;
    }
}
