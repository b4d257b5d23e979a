/*
 * Relays fullscreen enter and exit events from a YouTube player to every listener already
 * registered on the wrapped player view. That list is read by reflection on each call. Both
 * callbacks fail fast with an IllegalStateException when the list is empty, so a listener must be
 * registered on the view before fullscreen is entered or exited. The bridge keeps no state beyond
 * the player view reference.
 */
package unnamed;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FullscreenBridge implements FullscreenListener {

    public final YouTubePlayerView playerView;

    public FullscreenBridge(YouTubePlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onExitFullscreen() {
        Iterator it;

        YouTubePlayerView delegate = playerView;

        // The reflective lookup runs once for this emptiness check and again to get the iterator
        // below.
        if (fullscreenListeners(delegate).isEmpty()) {
            throw new IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.");
        }

        it = fullscreenListeners(delegate).iterator();
        while (it.hasNext()) {
            // Listeners run in the list's own order, and each receives the same event.
            FullscreenListener listener = (FullscreenListener) it.next();
            listener.onExitFullscreen();
        }
    }

    @Override
    public final void onEnterFullscreen(View fullscreenView, Function0 fullscreenCallback) {
        Iterator it;

        // Only the view is checked for null; fullscreenCallback is passed on as given, even if
        // null.
        Checks.checkNotNullParameter(fullscreenView, "fullscreenView");

        YouTubePlayerView delegate = playerView;

        if (fullscreenListeners(delegate).isEmpty()) {
            throw new IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.");
        }

        it = fullscreenListeners(delegate).iterator();
        while (it.hasNext()) {
            FullscreenListener listener = (FullscreenListener) it.next();
            listener.onEnterFullscreen(fullscreenView, fullscreenCallback);
        }
    }

    /**
     * The listeners registered on view, which keeps them in a private field.
     */
    public static List fullscreenListeners(YouTubePlayerView view) {
        try {
            // This depends on YouTubePlayerView declaring a field named exactly
            // fullscreenListeners. If it does not, the resulting NoSuchFieldException reaches
            // callers wrapped in an IllegalStateException.
            Field field = YouTubePlayerView.class.getDeclaredField("fullscreenListeners");
            field.setAccessible(true);
            return (List) field.get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
