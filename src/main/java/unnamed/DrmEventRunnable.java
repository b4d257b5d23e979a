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
      // Kind 0 returns early; 1 and 2 pick b and a, and any other value falls back to C.
      if (i == 0) {
         DrmSessionEventListener.EventDispatcher.A(eventDispatcher, drmSessionEventListener);
         return;
      }
      if (i == 1) {
         DrmSessionEventListener.EventDispatcher.b(eventDispatcher, drmSessionEventListener);
      } else if (i == 2) {
         DrmSessionEventListener.EventDispatcher.a(eventDispatcher, drmSessionEventListener);
      } else {
         DrmSessionEventListener.EventDispatcher.C(eventDispatcher, drmSessionEventListener);
      }
   }
}
