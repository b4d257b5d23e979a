/*
 * Carries a DRM event dispatcher, a listener and a kind, so one DRM session callback can be posted
 * as a Runnable and run later. run passes the dispatcher's window index and media period id to the
 * listener method picked by kind.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public final class DrmEventRunnable implements Runnable {
   public final int kind;
   public final DrmSessionEventListener.EventDispatcher eventDispatcher;
   public final DrmSessionEventListener listener;

   public DrmEventRunnable(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener listener, int kind) {
      this.kind = kind;
      this.eventDispatcher = eventDispatcher;
      this.listener = listener;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      DrmSessionEventListener listener = this.listener;
      DrmSessionEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
      // Kind 0 returns early; 1 and 2 pick keys restored and keys removed, and any other value falls
      // back to session released.
      if (kind == 0) {
         // Both arguments come from the dispatcher, not the listener, so the dispatcher decides
         // which window and period the event is reported for.
         listener.onDrmKeysLoaded(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId);
         return;
      }
      if (kind == 1) {
         listener.onDrmKeysRestored(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId);
      } else if (kind == 2) {
         listener.onDrmKeysRemoved(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId);
      } else {
         listener.onDrmSessionReleased(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId);
      }
   }
}
