/*
 * Holds one static expiration-update hook whose body is empty, so calling it has no effect.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.ExoMediaDrm;

public abstract class DrmExpirationEvents {
    public static void onExpirationUpdate(ExoMediaDrm exoMediaDrm, byte[] sessionId, PlayerId playerId) {
    }
}
