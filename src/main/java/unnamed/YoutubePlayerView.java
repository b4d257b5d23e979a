/*
 * WebView that owns a YoutubePlayerImpl created with this view and exposes that player, its
 * listeners and a fullscreen bridge. The destroy method clears the player's listeners and pending
 * main-thread callbacks before destroying the WebView. While background playback is enabled, a
 * change to GONE or INVISIBLE is not passed on to the WebView.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class YoutubePlayerView extends WebView implements YoutubePlayerViewApi {
    public final YoutubePlayerImpl youtubePlayer;
    public final FullscreenBridge fullscreenBridge;
    public ResultCallback listenerBridge;
    public boolean backgroundPlaybackEnabled;

    public YoutubePlayerView(Context context, FullscreenBridge fullscreenBridge) {
        super(context, null, 0);
        Checks.checkNotNullParameter(context, "context");
        this.fullscreenBridge = fullscreenBridge;
        youtubePlayer = new YoutubePlayerImpl(this);
    }

    @Override
    public final void destroy() {
        youtubePlayer.listeners.clear();
        youtubePlayer.mainThreadHandler.removeCallbacksAndMessages(null);
        super.destroy();
    }

    public YoutubePlayer getInstance() {
        return youtubePlayer;
    }

    public Collection<YoutubePlayerListener> getListeners() {
        // Returns a set copy, so callers cannot change the player's listener list through it.
        return CollectionsKt.toSet(youtubePlayer.listeners);
    }

    public final YoutubePlayer getYoutubePlayer$core_release() {
        return youtubePlayer;
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        if (!backgroundPlaybackEnabled || (visibility != GONE && visibility != INVISIBLE)) {
            super.onWindowVisibilityChanged(visibility);
        }
    }

    public final void setBackgroundPlaybackEnabled$core_release(boolean enable) {
        backgroundPlaybackEnabled = enable;
    }
}
