package unnamed;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.Iterator;

/**
 * Passes fullscreen requests to every fullscreen listener registered on the player view.
 */
public final class FullscreenBridge {

    public final YouTubePlayerView playerView;

    public FullscreenBridge(YouTubePlayerView playerView) {
        this.playerView = playerView;
    }

    public final void enterFullscreen() {
        Iterator it;

        YouTubePlayerView delegate = playerView;

        // With no listener registered nothing could show fullscreen, so the request fails loudly
        // instead of being dropped.
        if (delegate.fullscreenListeners.isEmpty()) {
            throw new IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.");
        }

        it = delegate.fullscreenListeners.iterator();
        while (it.hasNext()) {
            // Each listener is cast to FullscreenBridge; a listener of any other type causes a
            // ClassCastException.
            FullscreenBridge listener = (FullscreenBridge) it.next();
            listener.enterFullscreen();
        }
    }

    public final void enterFullscreenView(View fullscreenView, FullscreenCallback fullscreenCallback) {
        Iterator it;

        // The view must not be null; the callback is passed on unchecked and may be null.
        Checks.checkNotNullParameter(fullscreenView, "fullscreenView");

        YouTubePlayerView delegate = playerView;

        if (delegate.fullscreenListeners.isEmpty()) {
            throw new IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.");
        }

        it = delegate.fullscreenListeners.iterator();
        while (it.hasNext()) {
            FullscreenBridge listener = (FullscreenBridge) it.next();
            listener.enterFullscreenView(fullscreenView, fullscreenCallback);
        }
    }
}
