/*
 * Passing this listener to a MediaPlayer leaves its events unhandled; nothing is stored or
 * forwarded.
 */
package unnamed;

import org.videolan.libvlc.MediaPlayer;

/**
 * Ignores every VLC event.
 */
public final class PlayerEventListener implements MediaPlayer.EventListener {
    @Override // org.videolan.libvlc.MediaPlayer.EventListener
    public final void onEvent(MediaPlayer.Event event) {
    }
}
