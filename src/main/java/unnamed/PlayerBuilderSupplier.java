package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.common.base.Supplier;

/**
 * A Guava Supplier that builds a component from the given LoadControl. Kind 0 uses Builder.o and
 * any other kind uses Builder.a.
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
        int kind = this.kind;
        LoadControl loadControl = this.loadControl;
        switch (kind) {
            case 0:
                return ExoPlayer.Builder.o(loadControl);
            default:
                return ExoPlayer.Builder.a(loadControl);
        }
    }
}
