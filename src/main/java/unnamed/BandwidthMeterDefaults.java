/*
 * Static default that gives any BandwidthMeter an initial bitrate estimate of Long.MIN_VALUE + 1,
 * whatever the meter's state.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public abstract class BandwidthMeterDefaults {

    public static long getInitialBitrateEstimate(BandwidthMeter _this) {
        return -9223372036854775807L;
    }
}
