/*
 * Answers false for every adapter and listener, so callers treat a buffer-available listener as
 * unsupported.
 */
package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

public abstract class MediaCodecAdapterUtil {
  public static boolean supportsBufferAvailableListener(
      MediaCodecAdapter adapter, MediaCodecAdapter.OnBufferAvailableListener listener) {
    return false;
  }
}
