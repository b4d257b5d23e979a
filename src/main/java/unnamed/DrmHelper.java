/*
 * Static DRM helpers that do no work. closeSession and getKeyStatus always throw
 * UnsupportedOperationException, and setPlayerId returns without using its arguments.
 */
package unnamed;

import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.ExoMediaDrm;

import java.util.List;

public abstract class DrmHelper {
    public static void closeSession(ExoMediaDrm exoMediaDrm, byte[] bytes) {
        throw new UnsupportedOperationException();
    }

    public static void setPlayerId(ExoMediaDrm exoMediaDrm, byte[] bytes, PlayerId playerId) {
    }

    public static List getKeyStatus(ExoMediaDrm exoMediaDrm) {
        throw new UnsupportedOperationException();
    }
}
