package unnamed;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.AbstractVLCEvent;

/**
 * Casts each VLC event to a MediaPlayer event and then ignores it.
 */
public final class PlayerEventListener implements MediaPlayer.EventListener {
    @Override // org.videolan.libvlc.MediaPlayer.EventListener
    public final void onEvent(MediaPlayer.Event vlcEvent) {
        MediaPlayer.Event event = (MediaPlayer.Event) vlcEvent;
    }
}
