/*
 * Listener to register with the platform MediaDrm. Each callback builds a fresh ExoPlayer key
 * status list in the same order and forwards it with the session id and the new-key flag.
 */
package unnamed;

import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts the platform MediaDrm key status callback to ExoPlayer's listener, converting each
 * platform key status to an ExoMediaDrm.KeyStatus.
 */
public final class KeyStatusChangeForwarder implements MediaDrm.OnKeyStatusChangeListener {

    /**
     * Reported to the listener as the source drm, in place of the platform MediaDrm argument.
     */
    public final FrameworkMediaDrm frameworkDrm;
    public final ExoMediaDrm.OnKeyStatusChangeListener listener;

    public KeyStatusChangeForwarder(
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
        List<ExoMediaDrm.KeyStatus> exoKeyInfo = new ArrayList<>();
        for (MediaDrm.KeyStatus keyStatus : keyInfo) {
            // Only the status code and key id are copied from each platform entry.
            exoKeyInfo.add(new ExoMediaDrm.KeyStatus(keyStatus.getStatusCode(), keyStatus.getKeyId()));
        }
        listener.onKeyStatusChange(frameworkDrm, sessionId, exoKeyInfo, hasNewUsableKey);
    }
}
