/*
 * Registered on a platform MediaDrm, it rebuilds each key status report for the media3 listener
 * and forwards it with the wrapper drm.
 */
package unnamed;

import android.media.MediaDrm;

import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;

import java.util.ArrayList;
import java.util.List;

/**
 * The media3 twin of KeyStatusChangeForwarder: adapts the platform MediaDrm key status callback to
 * the media3 listener, converting each platform key status to an ExoMediaDrm.KeyStatus.
 */
public final class KeyStatusAdapter implements MediaDrm.OnKeyStatusChangeListener {

    public final FrameworkMediaDrm frameworkDrm;
    public final ExoMediaDrm.OnKeyStatusChangeListener listener;

    public KeyStatusAdapter(
            FrameworkMediaDrm frameworkDrm, ExoMediaDrm.OnKeyStatusChangeListener listener) {
        this.frameworkDrm = frameworkDrm;
        this.listener = listener;
    }

    @Override
    public void onKeyStatusChange(
            MediaDrm mediaDrm,
            byte[] sessionId,
            List<MediaDrm.KeyStatus> keyInfo,
            boolean hasNewUsableKey) {
        // A new list per callback, in the platform order, keeping each key's status code and key
        // id as given.
        List<ExoMediaDrm.KeyStatus> exoKeyInfo = new ArrayList<>();
        for (MediaDrm.KeyStatus keyStatus : keyInfo) {
            exoKeyInfo.add(new ExoMediaDrm.KeyStatus(keyStatus.getStatusCode(), keyStatus.getKeyId()));
        }
        // The stored FrameworkMediaDrm replaces the platform mediaDrm argument; session id and
        // hasNewUsableKey pass through unchanged.
        listener.onKeyStatusChange(frameworkDrm, sessionId, exoKeyInfo, hasNewUsableKey);
    }
}
