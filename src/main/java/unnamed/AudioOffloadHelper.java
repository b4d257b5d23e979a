/*
 * Both static methods take an ExoPlayer audio offload listener and a flag, and return without
 * calling the listener or reading the flag.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

public abstract class AudioOffloadHelper {
    public static void onSleepingForOffload(ExoPlayer.AudioOffloadListener listener, boolean enabled) {
    }

    public static void onAudioOffloadChange(ExoPlayer.AudioOffloadListener listener, boolean enabled) {
    }
}
