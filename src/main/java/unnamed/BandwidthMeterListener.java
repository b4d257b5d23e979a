package unnamed;

import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.upstream.experimental.ExperimentalBandwidthMeter;

/**
 * Routes network-type changes to one of two bandwidth meters; kind selects which, and target must
 * be an instance of the matching class or the cast fails.
 */
public final class BandwidthMeterListener implements NetworkTypeObserver.Listener {
    public final int kind;

    public final Object target;

    public BandwidthMeterListener(Object obj, int i) {
        this.target = obj;
        this.kind = i;
    }

    @Override // androidx.media3.common.util.NetworkTypeObserver.Listener
    public final void onNetworkTypeChanged(int i) {
        int i2 = this.kind;
        Object obj = this.target;
        // Kind 0 means DefaultBandwidthMeter; every other value is treated as
        // ExperimentalBandwidthMeter.
        switch (i2) {
            case 0:
                DefaultBandwidthMeter.a((DefaultBandwidthMeter) obj, i);
                return;
            default:
                ExperimentalBandwidthMeter.a((ExperimentalBandwidthMeter) obj, i);
                return;
        }
    }
}
