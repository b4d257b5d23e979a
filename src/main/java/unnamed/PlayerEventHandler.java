package unnamed;

import android.view.View;

import org.videolan.libvlc.MediaPlayer;

/**
 * VlcFragment's libVLC events: shows the loading spinner while opening or buffering, reports the
 * play state to the fragment's callback, and on an error (or the end of a live stream) counts a
 * reconnect attempt in layoutState and starts the poller that reloads the stream.
 */
public final class PlayerEventHandler implements MediaPlayer.EventListener {
    public final VlcFragment fragment;

    public PlayerEventHandler(VlcFragment fragment) {
        this.fragment = fragment;
    }

    public final void setPlayState(int state) {
        if (fragment.callback != null) {
            fragment.callback.setPlayState(state);
        }
    }

    @Override
    public final void onEvent(MediaPlayer.Event event) {
        switch (event.type) {
            case MediaPlayer.Event.Opening:
                fragment.loadingIndicator.setVisibility(View.VISIBLE);
                break;
            case MediaPlayer.Event.Buffering:
                // A buffering level below 100 shows the spinner, and exactly 100 hides it.
                fragment.loadingIndicator.setVisibility(event.getBuffering() < 100f ? View.VISIBLE : View.GONE);
                break;
            case MediaPlayer.Event.Playing:
                // Reaching playback resets the reconnect count to 0.
                fragment.layoutState = 0;
                fragment.loadingIndicator.setVisibility(View.GONE);
                fragment.statusImage.setVisibility(View.GONE);
                setPlayState(2);
                break;
            case MediaPlayer.Event.Paused:
                setPlayState(1);
                break;
            case MediaPlayer.Event.Stopped:
                setPlayState(4);
                break;
            case MediaPlayer.Event.EndReached:
                // Only mediaIndex 1 falls through to the error branch. Every other index reports
                // 5.
                if (fragment.mediaIndex != 1) {
                    setPlayState(5);
                    break;
                }
                // A live stream has no end: it dropped, so it is reconnected as after an error.
            case MediaPlayer.Event.EncounteredError:
                fragment.loadingIndicator.setVisibility(View.GONE);
                fragment.statusImage.setVisibility(View.VISIBLE);
                // One is added per failure. For example, three drops without reaching Playing
                // leave 3.
                fragment.layoutState++;
                // The poller is cancelled before it is started, so repeated errors restart it
                // instead of starting it twice.
                fragment.positionPoller.cancel();
                fragment.positionPoller.start();
                setPlayState(6);
                break;
        }
    }
}
