package unnamed;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import com.google.android.exoplayer2.util.ConditionVariable;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Iterator;
import java.util.List;

/**
 * One Runnable type for many deferred calls, where kind selects the call and how target and
 * argument are cast; a mismatched pair throws ClassCastException when it runs.
 */
public final class DispatchTask2 implements Runnable {
   /**
    * Values 0 to 23 pick explicit branches; every other value is treated as a player-state change.
    */
   public final int kind;
   public final Object target;
   public final Object argument;

   public DispatchTask2(int kind, Object target, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object argument = this.argument;
      Object target = this.target;
      // Each branch casts target and argument to the types its callee expects, so the constructor
      // arguments must match the kind chosen.
      switch (kind) {
         case 0:
            ViewTransition.a((ViewTransition)target, (View[])argument);
            return;
         case 1:
            ((ResourcesCompat.FontCallback)target).onFontRetrieved((Typeface)argument);
            return;
         case 2:
            ((FragmentStrictMode.Policy)target).getListener$fragment_release().onViolation((Violation)argument);
            return;
         case 3:
            Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (String)target, (Violation)argument);
            throw (Violation)argument;
         case 4:
            DispatchQueue.a((DispatchQueue)target, (Runnable)argument);
            return;
         case 5:
            SimpleBasePlayer.j((SimpleBasePlayer)target, (ListenableFuture)argument);
            return;
         case 6:
            ((NetworkTypeObserver.Listener)argument).onNetworkTypeChanged(((NetworkTypeObserver)target).getNetworkType());
            return;
         case 7:
            ((AudioRendererEventListener.EventDispatcher)target).decoderReleased((String)argument);
            return;
         case 8:
            SphericalGLSurfaceView.A((SphericalGLSurfaceView)target, (SurfaceTexture)argument);
            return;
         case 9:
            PlayerView.a((PlayerView)target, (Bitmap)argument);
            return;
         case 10:
            ((ExtensionEmbeddingBackend.SplitListenerWrapper)target).getCallback().accept((List)argument);
            return;
         case 11:
            ((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper)target).getCallback().accept((WindowLayoutInfo)argument);
            return;
         case 12:
            ((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher)target).decoderReleased((String)argument);
            return;
         case 13:
            try {
               ((AudioTrack)target).flush();
               ((AudioTrack)target).release();
            } finally {
               ((ConditionVariable)argument).open();
            }
            return;
         case 14:
            ((com.google.android.exoplayer2.util.NetworkTypeObserver.Listener)argument).onNetworkTypeChanged(((com.google.android.exoplayer2.util.NetworkTypeObserver)target).getNetworkType());
            return;
         case 15:
            ((VideoRendererEventListener.EventDispatcher)target).videoSizeChanged((VideoSize)argument);
            return;
         case 16:
            ((VideoRendererEventListener.EventDispatcher)target).decoderReleased((String)argument);
            return;
         case 17:
            ((VideoRendererEventListener.EventDispatcher)target).videoCodecError((Exception)argument);
            return;
         case 18:
            com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView.A((com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView)target, (SurfaceTexture)argument);
            return;
         case 19:
            ((RemovalListener)target).onRemoval((RemovalNotification)argument);
            return;
         // Kinds 20 through 24 fan a YouTube player event out to every listener registered on the
         // owning view.
         case 20: {
            YoutubePlayerBridge bridge = (YoutubePlayerBridge)target;
            PlaybackQuality quality = (PlaybackQuality)argument;
            Checks.checkNotNullParameter(bridge, "this$0");
            Checks.checkNotNullParameter(quality, "$playbackQuality");
            // Assumes the bridge owner is a YoutubePlayerView; any other owner throws
            // ClassCastException.
            YoutubePlayerView view = (YoutubePlayerView)bridge.owner;
            Iterator iterator = view.getListeners().iterator();

            // For quality changes the loop only checks that the player instance is non-null and
            // does not call any listener method.
            while(iterator.hasNext()) {
               YoutubePlayerListener listener = (YoutubePlayerListener)iterator.next();
               YoutubePlayerApi instance = view.getInstance();
               listener.getClass();
               Checks.checkNotNullParameter(instance, "youTubePlayer");
            }
            break;
         }
         case 21: {
            YoutubePlayerBridge bridge = (YoutubePlayerBridge)target;
            PlaybackRate rate = (PlaybackRate)argument;
            Checks.checkNotNullParameter(bridge, "this$0");
            Checks.checkNotNullParameter(rate, "$playbackRate");
            YoutubePlayerView view = (YoutubePlayerView)bridge.owner;
            Iterator iterator = view.getListeners().iterator();

            // Just as with quality, a rate change only checks the player instance for each
            // listener.
            while(iterator.hasNext()) {
               YoutubePlayerListener listener = (YoutubePlayerListener)iterator.next();
               YoutubePlayerApi instance = view.getInstance();
               listener.getClass();
               Checks.checkNotNullParameter(instance, "youTubePlayer");
            }
            break;
         }
         case 22: {
            YoutubePlayerBridge bridge = (YoutubePlayerBridge)target;
            String videoId = (String)argument;
            Checks.checkNotNullParameter(bridge, "this$0");
            Checks.checkNotNullParameter(videoId, "$videoId");
            YoutubePlayerView view = (YoutubePlayerView)bridge.owner;
            Iterator iterator = view.getListeners().iterator();

            // The instance is fetched again for every listener, so each one sees the view's
            // current player.
            while(iterator.hasNext()) {
               ((YoutubePlayerListener)iterator.next()).onVideoId(view.getInstance(), videoId);
            }
            break;
         }
         case 23: {
            YoutubePlayerBridge bridge = (YoutubePlayerBridge)target;
            PlayerError error = (PlayerError)argument;
            Checks.checkNotNullParameter(bridge, "this$0");
            Checks.checkNotNullParameter(error, "$playerError");
            YoutubePlayerView view = (YoutubePlayerView)bridge.owner;
            Iterator iterator = view.getListeners().iterator();

            while(iterator.hasNext()) {
               ((YoutubePlayerListener)iterator.next()).onError(view.getInstance(), error);
            }
            break;
         }
         // Every kind other than 0 to 23 is handled as a player-state change.
         default: {
            YoutubePlayerBridge bridge = (YoutubePlayerBridge)target;
            PlayerState state = (PlayerState)argument;
            Checks.checkNotNullParameter(bridge, "this$0");
            Checks.checkNotNullParameter(state, "$playerState");
            YoutubePlayerView view = (YoutubePlayerView)bridge.owner;
            Iterator iterator = view.getListeners().iterator();

            while(iterator.hasNext()) {
               ((YoutubePlayerListener)iterator.next()).onStateChange(view.getInstance(), state);
            }
         }
      }
   }
}
