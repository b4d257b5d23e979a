/*
 * Bridges expiration callbacks from the framework MediaDrm to an ExoMediaDrm listener, reporting
 * the stored FrameworkMediaDrm as the source.
 */
package unnamed;

import android.media.MediaDrm;

import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;

// Adapter from ExoMediaDrm.OnExpirationUpdateListener to MediaDrm.OnExpirationUpdateListener.
// Used when registering a listener on the framework MediaDrm object.
public final class ExpirationUpdateAdapter implements MediaDrm.OnExpirationUpdateListener {
   public final FrameworkMediaDrm drm;
   public final ExoMediaDrm.OnExpirationUpdateListener listener;

   public ExpirationUpdateAdapter(FrameworkMediaDrm drm, ExoMediaDrm.OnExpirationUpdateListener listener) {
      this.drm = drm;
      this.listener = listener;
   }

   @Override
   public final void onExpirationUpdate(MediaDrm mediaDrm, byte[] sessionId, long expirationTimeMs) {
      // The incoming mediaDrm is ignored. The session id and expiration time pass through
      // unchanged.
      this.listener.onExpirationUpdate(this.drm, sessionId, expirationTimeMs);
   }
}
