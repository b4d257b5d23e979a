/*
 * Static default for an AdViewProvider's ad overlays: it returns an empty immutable list every
 * time.
 */
package unnamed;

import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.common.collect.ImmutableList;

import java.util.List;

public abstract class AdOverlays {

    public static List getAdOverlays(AdViewProvider _this) {
        return ImmutableList.of();
    }
}
