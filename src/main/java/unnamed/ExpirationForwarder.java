/*
 * Registered on a platform MediaDrm, it hands each expiration update to the ExoPlayer listener
 * given at construction.
 */
package unnamed;

import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

// The ExoPlayer 2 twin of ExpirationUpdateAdapter: forwards framework MediaDrm expiration updates
// to an ExoMediaDrm.OnExpirationUpdateListener.
public final class ExpirationForwarder implements MediaDrm.OnExpirationUpdateListener {
   public final FrameworkMediaDrm drm;
   public final ExoMediaDrm.OnExpirationUpdateListener listener;

   public ExpirationForwarder(FrameworkMediaDrm drm, ExoMediaDrm.OnExpirationUpdateListener listener) {
      this.drm = drm;
      this.listener = listener;
   }

   @Override
   public final void onExpirationUpdate(MediaDrm mediaDrm, byte[] sessionId, long expirationTimeMs) {
      // The listener gets the stored FrameworkMediaDrm wrapper instead of the platform mediaDrm
      // argument; session id and expiration time pass through unchanged.
      this.listener.onExpirationUpdate(this.drm, sessionId, expirationTimeMs);
   }
}
