package unnamed;

import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaDescription;
import android.media.MediaDrm;
import android.net.Uri;

// Wrapper methods for Android framework APIs.
public abstract class FrameworkCompat {
   public static Icon createIconFromBytes(byte[] bArr, int i) {
      // Uses the first i bytes of the array starting at offset 0, so i must not exceed its length.
      return Icon.createWithData(bArr, 0, i);
   }

   public static void setLayerGravityCenter(LayerDrawable layerDrawable) {
      // Applies gravity 17 to the layer at index 1, so the drawable needs at least two layers.
      layerDrawable.setLayerGravity(1, 17);
   }

   public static void setLayerSize(LayerDrawable layerDrawable, int i, int i2) {
      // Sizes only the layer at index 1.
      layerDrawable.setLayerSize(1, i, i2);
   }

   public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
      builder.setMediaUri(uri);
   }

   public static void setFrameworkExpirationListener(MediaDrm mediaDrm, ExpirationUpdateAdapter expirationUpdateAdapter) {
      // A null handler means the callback runs on the thread's looper as chosen by MediaDrm.
      mediaDrm.setOnExpirationUpdateListener(expirationUpdateAdapter, null);
   }

   public static void setFrameworkKeyStatusListener(MediaDrm mediaDrm, KeyStatusAdapter keyStatusAdapter) {
      mediaDrm.setOnKeyStatusChangeListener(keyStatusAdapter, null);
   }

   public static void setKeyStatusListener(MediaDrm mediaDrm, KeyStatusChangeForwarder keyStatusChangeForwarder) {
      // Setting a key status listener replaces any one set before on the same MediaDrm.
      mediaDrm.setOnKeyStatusChangeListener(keyStatusChangeForwarder, null);
   }

   public static void setExpirationListener(MediaDrm mediaDrm, ExpirationForwarder expirationForwarder) {
      mediaDrm.setOnExpirationUpdateListener(expirationForwarder, null);
   }

   public static AudioDeviceInfo[] getAudioOutputDevices(AudioManager audioManager) {
      // Passes flag 2 to getDevices to ask for devices of that kind only.
      return audioManager.getDevices(2);
   }
}
