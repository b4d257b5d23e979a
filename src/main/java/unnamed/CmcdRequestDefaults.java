package unnamed;

import com.google.android.exoplayer2.upstream.CmcdConfiguration;
import com.google.common.collect.ImmutableMap;

public abstract class CmcdRequestDefaults {

    public static int getMinimumValue(CmcdConfiguration.RequestConfig _this, int i) {
        // Returns -2147483647, which is Integer.MIN_VALUE + 1, whatever i is.
        return -2147483647;
    }

    public static ImmutableMap getCustomData(CmcdConfiguration.RequestConfig _this) {
        return ImmutableMap.of();
    }

    public static boolean isKeyAllowed(CmcdConfiguration.RequestConfig _this, String str) {
        // By default every key is allowed.
        return true;
    }
}
