package unnamed;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

/**
 * Runs one DRM session event on a listener through the dispatcher.
 */
public final class DrmEventRunnable implements Runnable {
   public final int kind;
   public final DrmSessionEventListener.EventDispatcher eventDispatcher;
   public final DrmSessionEventListener listener;

   public DrmEventRunnable(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener drmSessionEventListener, int i) {
      this.kind = i;
      this.eventDispatcher = eventDispatcher;
      this.listener = drmSessionEventListener;
   }

   @Override
   public final void run() {
      int i = this.kind;
      DrmSessionEventListener drmSessionEventListener = this.listener;
      DrmSessionEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
      // Kind 0 returns early; 1 and 2 pick keys restored and keys removed, and any other value falls
      // back to session released.
      if (i == 0) {
         drmSessionEventListener.onDrmKeysLoaded(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId);
         return;
      }
      if (i == 1) {
         drmSessionEventListener.onDrmKeysRestored(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId);
      } else if (i == 2) {
         drmSessionEventListener.onDrmKeysRemoved(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId);
      } else {
         drmSessionEventListener.onDrmSessionReleased(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId);
      }
   }
}
