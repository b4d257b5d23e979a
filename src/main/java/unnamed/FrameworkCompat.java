/*
 * Static one-call helpers over framework icon, drawable, media description, DRM and audio APIs.
 * The four DRM setters each take a different adapter type and pass a null Handler, so callbacks go
 * to the looper of the registering thread. Registering any listener of one kind replaces the one
 * set before on that MediaDrm.
 */
package unnamed;

import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaDescription;
import android.media.MediaDrm;
import android.net.Uri;
import android.view.Gravity;

// Wrapper methods for Android framework APIs.
public abstract class FrameworkCompat {
   public static Icon createIconFromBytes(byte[] data, int length) {
      // Uses the first length bytes of the array starting at offset 0, so length must not exceed its size.
      return Icon.createWithData(data, 0, length);
   }

   public static void setLayerGravityCenter(LayerDrawable layerDrawable) {
      // Layer index 1 is fixed, so the drawable needs at least two layers; layer 0 is left
      // untouched.
      layerDrawable.setLayerGravity(1, Gravity.CENTER);
   }

   public static void setLayerSize(LayerDrawable layerDrawable, int width, int height) {
      // Also targets layer 1; width and height are in pixels.
      layerDrawable.setLayerSize(1, width, height);
   }

   public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
      builder.setMediaUri(uri);
   }

   public static void setFrameworkExpirationListener(MediaDrm mediaDrm, ExpirationUpdateAdapter expirationUpdateAdapter) {
      mediaDrm.setOnExpirationUpdateListener(expirationUpdateAdapter, null);
   }

   public static void setFrameworkKeyStatusListener(MediaDrm mediaDrm, KeyStatusAdapter keyStatusAdapter) {
      mediaDrm.setOnKeyStatusChangeListener(keyStatusAdapter, null);
   }

   public static void setKeyStatusListener(MediaDrm mediaDrm, KeyStatusChangeForwarder keyStatusChangeForwarder) {
      mediaDrm.setOnKeyStatusChangeListener(keyStatusChangeForwarder, null);
   }

   public static void setExpirationListener(MediaDrm mediaDrm, ExpirationForwarder expirationForwarder) {
      mediaDrm.setOnExpirationUpdateListener(expirationForwarder, null);
   }

   public static AudioDeviceInfo[] getAudioOutputDevices(AudioManager audioManager) {
      // Only output devices are returned; inputs are excluded by the flag.
      return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
   }
}
