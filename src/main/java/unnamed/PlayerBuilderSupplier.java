package unnamed;

import com.google.android.exoplayer2.LoadControl;
import com.google.common.base.Supplier;

/**
 * A Guava Supplier of the given LoadControl, as ExoPlayer.Builder's setLoadControl (kind 0) and
 * constructor (any other kind) suppliers are.
 */
public final class PlayerBuilderSupplier implements Supplier {
    public final int kind;
    public final LoadControl loadControl;

    public PlayerBuilderSupplier(LoadControl loadControl, int kind) {
        this.kind = kind;
        this.loadControl = loadControl;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        LoadControl loadControl = this.loadControl;
        switch (this.kind) {
            case 0:
            default:
                return loadControl;
        }
    }
}
