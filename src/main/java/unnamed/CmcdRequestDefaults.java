/*
 * Static defaults for a CMCD request config: no throughput cap, no custom data, and every key
 * allowed.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.CmcdConfiguration;
import com.google.common.collect.ImmutableMap;

public abstract class CmcdRequestDefaults {

    public static int getRequestedMaximumThroughputKbps(CmcdConfiguration.RequestConfig _this, int throughputKbps) {
        // Returns -2147483647, which is Integer.MIN_VALUE + 1, whatever throughputKbps is.
        return C.RATE_UNSET_INT;
    }

    /**
     * The custom data is always an empty immutable map, so no extra keys are added.
     */
    public static ImmutableMap getCustomData(CmcdConfiguration.RequestConfig _this) {
        return ImmutableMap.of();
    }

    /**
     * Every key passes, whatever its value, including null.
     */
    public static boolean isKeyAllowed(CmcdConfiguration.RequestConfig _this, String key) {
        return true;
    }
}
