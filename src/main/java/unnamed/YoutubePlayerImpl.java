package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The player of a player web view: its listeners and the main-thread handler its calls are
 * posted to.
 */
public final class YoutubePlayerImpl implements YoutubePlayer {
    public final WebView webView;
    /**
     * Bound to the main looper, whatever thread builds this.
     */
    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Keeps insertion order and holds each listener only once.
     */
    public final Set<YoutubePlayerListener> listeners = new LinkedHashSet<>();

    public YoutubePlayerImpl(WebView webView) {
        this.webView = webView;
    }
}
