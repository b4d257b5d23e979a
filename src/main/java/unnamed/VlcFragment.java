/*
 * Plays video with LibVLC inside a fragment and implements PlayerControl so callers can drive it.
 * Callers set the URL through setSource first. onCreateView inflates the surface, the loading
 * indicator and the status image. Each onResume builds a fresh LibVLC and MediaPlayer with fixed
 * options, attaches them to the surface and plays the stored URL. onPause tears these objects down
 * and nulls them, so between a pause and the next resume every PlayerControl method finds
 * mediaPlayer null and does nothing or returns 0 or false. The surface and layout callbacks size
 * the VLC window and set the aspect ratio.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.syrerix.iplex.R;

import java.util.ArrayList;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;

public class VlcFragment extends Fragment implements PlayerControl, IVLCVout.Callback, IVLCVout.OnNewVideoLayoutListener {
    public VideoCallback callback;
    public int layoutState;
    /**
     * Created in onResume and released and nulled in onPause, which tests this field to decide
     * whether teardown is needed.
     */
    public LibVLC libVlc;
    public ProgressBar loadingIndicator;
    public SurfaceHolder videoHolder;
    public SurfaceView videoView;
    /**
     * Null before the first resume and after each pause, which is why every control method checks
     * it first.
     */
    public MediaPlayer mediaPlayer = null;
    /**
     * Null until setSource is called, and onResume skips building a player while it is null.
     */
    public String mediaUrl = null;
    public int mediaIndex = -1;
    /**
     * Cancelled in onPause as part of the player teardown.
     */
    public final TimerAction positionPoller = new TimerAction(this, 3000L, 500L, 6);
    public final VideoLayoutListener layoutListener = new VideoLayoutListener(this);
    public ImageView statusImage;

    @Override // unnamed.PlayerControl
    public final long getCurrentPosition() {
        if (mediaPlayer != null) {
            return mediaPlayer.getTime();
        }
        return 0L;
    }

    @Override // unnamed.PlayerControl
    public final long getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getLength();
        }
        return 0L;
    }

    @Override // unnamed.PlayerControl
    public final boolean isPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    @Override // unnamed.PlayerControl
    public final void play() {
        if (mediaPlayer != null) {
            mediaPlayer.play();
        }
    }

    @Override // unnamed.PlayerControl
    public final void onSizeChanged(int width, int height) {
        if (mediaPlayer != null) {
            mediaPlayer.setAspectRatio(width + ":" + height);
        }
    }

    @Override // unnamed.PlayerControl
    public final void setListener(PlayerControlListener listener) {
        this.callback = listener;
    }

    @Override // unnamed.PlayerControl
    public final void setSource(int kind, String url) {
        this.mediaIndex = kind;
        this.mediaUrl = url;
    }

    @Override // unnamed.PlayerControl
    public final void setPosition(long position) {
        if (mediaPlayer != null) {
            mediaPlayer.setTime(position);
        }
    }

    @Override // unnamed.PlayerControl
    public final void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.player_vlc, container, false);
        this.loadingIndicator = (ProgressBar) view.findViewById(R.id.loading);
        this.statusImage = (ImageView) view.findViewById(R.id.video_status);
        // Both overlays start hidden.
        this.loadingIndicator.setVisibility(View.GONE);
        this.statusImage.setVisibility(View.GONE);
        SurfaceView surfaceView = (SurfaceView) view.findViewById(R.id.video_view);
        this.videoView = surfaceView;
        SurfaceHolder holder = surfaceView.getHolder();
        this.videoHolder = holder;
        // Keeps the display awake while this surface is shown.
        holder.setKeepScreenOn(true);
        // Fixes the surface buffer to the full display size in pixels, for example 1080 by 2340 on
        // a portrait phone, whatever the view's own size.
        this.videoHolder.setFixedSize(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        this.layoutState = 0;
        return view;
    }

    @Override // org.videolan.libvlc.interfaces.IVLCVout.OnNewVideoLayoutListener
    public final void onNewVideoLayout(IVLCVout vout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) {
        if (vout != null) {
            vout.setWindowSize(width, height);
        }
        if (mediaPlayer != null) {
            mediaPlayer.setAspectRatio(width + ":" + height);
            // Scale 0 lets LibVLC choose the scale itself rather than apply a fixed zoom factor,
            // and SURFACE_BEST_FIT fits the video to the surface.
            this.mediaPlayer.setScale(0.0f);
            this.mediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_BEST_FIT);
            this.mediaPlayer.getVLCVout().setWindowSize(width, height);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        if (this.libVlc != null) {
            // Replaces the PlayerEventHandler installed in onResume before stop runs, so events
            // raised during stop and release go to this new listener instead.
            this.mediaPlayer.setEventListener(new PlayerEventListener());
            this.positionPoller.cancel();
            this.statusImage.setVisibility(View.GONE);
            this.loadingIndicator.setVisibility(View.GONE);
            this.mediaPlayer.stop();
            // The callback is removed and the views are detached before release, so the native
            // output stops using the surface first.
            IVLCVout vlcVout = this.mediaPlayer.getVLCVout();
            vlcVout.removeCallback(this);
            vlcVout.detachViews();
            this.videoView.removeOnLayoutChangeListener(this.layoutListener);
            // The holder captured in onCreateView is dropped here, and onResume does not restore
            // it.
            this.videoHolder = null;
            // The player is released before the LibVLC instance it was created from.
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            this.libVlc.release();
            this.libVlc = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // Without a URL set through setSource or a created view, resume does nothing.
        if (this.mediaUrl != null && this.videoView != null) {
            // Stops any player still present, although onPause has normally nulled it already.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            try {
                // Options prefixed with "--" apply to the whole LibVLC instance, while the
                // ":"-prefixed options added to media below apply only to that one item.
                ArrayList<String> options = new ArrayList<>();
                options.add("--network-caching=300");
                options.add("--aout=opensles");
                options.add("--audio-time-stretch");
                options.add("--no-drop-late-frames");
                options.add("--no-skip-frames");
                options.add("--avcodec-hw=any");
                options.add("--swscale-mode=2");
                options.add("--http-reconnect");
                options.add("--fullscreen");
                options.add("--postproc-q=6");
                // Passes the display size in pixels, the same size given to the surface in
                // onCreateView.
                options.add("--width=" + getResources().getDisplayMetrics().widthPixels);
                options.add("--height=" + getResources().getDisplayMetrics().heightPixels);
                // Sets LibVLC logging to its most verbose level.
                options.add("-vvv");
                this.libVlc = new LibVLC(getContext(), options);
                MediaPlayer newPlayer = new MediaPlayer(this.libVlc);
                this.mediaPlayer = newPlayer;
                newPlayer.setEventListener(new PlayerEventHandler(this));
                // The one listener instance, removed again in onPause, so resumes never stack it.
                this.videoView.addOnLayoutChangeListener(this.layoutListener);
                IVLCVout vlcVout = this.mediaPlayer.getVLCVout();
                vlcVout.setVideoView(this.videoView);
                vlcVout.addCallback(this);
                vlcVout.attachViews();
                Media media = new Media(this.libVlc, Uri.parse(this.mediaUrl));
                // Turns on hardware decoding without forcing it, so software decoding stays
                // available.
                media.setHWDecoderEnabled(true, false);
                media.addOption(":aout=opensles");
                media.addOption(":http-reconnect");
                media.addOption(":network-caching=300");
                media.addOption(":live-caching=300");
                media.addOption(":sout-mux-caching=1500");
                media.addOption(":clock-jitter=0");
                media.addOption(":clock-synchro=0");
                media.addOption(":clock-synvlcchro=0");
                media.addOption(":codec=mediacodec,iomx,all");
                this.mediaPlayer.setMedia(media);
                // The player keeps its own reference to the media.
                media.release();
                this.mediaPlayer.play();
                // Sets the error drawable in advance. statusImage stays hidden here, so the
                // drawable shows only if other code makes the image visible.
                this.statusImage.setImageResource(R.drawable.player_error);
            } catch (Exception e) {
                // Any failure while building or starting the player is reported with a long toast
                // and is not rethrown.
                Toast.makeText(getActivity(), "Error creating player! ", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override // org.videolan.libvlc.interfaces.IVLCVout.Callback
    public final void onSurfacesCreated(IVLCVout vout) {
        if (vout != null) {
            vout.setWindowSize(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        }
        if (mediaPlayer != null) {
            mediaPlayer.setAspectRatio(getResources().getDisplayMetrics().widthPixels + ":" + getResources().getDisplayMetrics().heightPixels);
            this.mediaPlayer.setScale(0.0f);
            this.mediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_BEST_FIT);
            this.mediaPlayer.getVLCVout().setWindowSize(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        }
    }

    @Override // org.videolan.libvlc.interfaces.IVLCVout.Callback
    public final void onSurfacesDestroyed(IVLCVout vout) {
    }

    @Override // unnamed.PlayerControl
    public final void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }
}
