package unnamed;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.base.Supplier;

public final class PlayerStateSupplier implements Supplier {

  public final int kind;
  public final boolean flag;
  public final SimpleBasePlayer.State state;

  public PlayerStateSupplier(SimpleBasePlayer.State state, boolean flag, int kind) {
    this.kind = kind;
    this.state = state;
    this.flag = flag;
  }

  @Override
  public final Object get() {
    // The kind value picks which SimpleBasePlayer helper gets the state and flag. Values past 2
    // all go to the default branch.
    int kind = this.kind;
    boolean flag = this.flag;
    SimpleBasePlayer.State state = this.state;
    switch (kind) {
      case 0:
        return SimpleBasePlayer.u(state, flag);
      case 1:
        return SimpleBasePlayer.O(state, flag);
      case 2:
        return SimpleBasePlayer.c(state, flag);
      default:
        return SimpleBasePlayer.G(state, flag);
    }
  }
}
