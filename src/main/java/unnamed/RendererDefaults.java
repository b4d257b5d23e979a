/*
 * No-op Renderer callbacks for start, stop and playback speed changes, plus a fixed default
 * timeout.
 */
package unnamed;

import androidx.media3.exoplayer.Renderer;

public abstract class RendererDefaults {

    public static void onStarted(Renderer _this) {
    }

    /**
     * Returns 10000 whatever the position and elapsed realtime are.
     */
    public static long getDefaultTimeoutUs(Renderer _this, long positionUs, long elapsedRealtimeUs) {
        return 10000L;
    }

    public static void onStopped(Renderer _this) {
    }

    public static void onPlaybackSpeedChanged(Renderer _this, float currentPlaybackSpeed, float targetPlaybackSpeed) {
    }
}
