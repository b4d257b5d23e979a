package unnamed;

import android.os.SystemClock;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.base.Supplier;

/**
 * Holds the SimpleBasePlayer helpers that name its protected nested types State and
 * PositionSupplier, which only code inside a SimpleBasePlayer subclass may use. Never instantiated.
 */
public abstract class SimpleBasePlayerAccess extends SimpleBasePlayer {
    private SimpleBasePlayerAccess() {
        super(null);
    }

    /**
     * Builds a copy of the State with one flag changed, whenever the supplier is asked.
     */
    public static final class PlayerStateSupplier implements Supplier {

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
            // The kind value picks which State field the flag sets in the copy returned. Values past 2
            // all go to the default branch.
            boolean flag = this.flag;
            SimpleBasePlayer.State state = this.state;
            switch (this.kind) {
                case 0:
                    // The change is recorded as a user request.
                    return state.buildUpon().setPlayWhenReady(flag, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST).build();
                case 1:
                    return state.buildUpon().setShuffleModeEnabled(flag).build();
                case 2:
                    return state.buildUpon().setIsDeviceMuted(flag).build();
                default:
                    return state.buildUpon().setIsDeviceMuted(flag).build();
            }
        }
    }

    /**
     * Factories for player position suppliers, either fixed or advancing with playback speed.
     */
    public abstract static class PositionSuppliers {
        // Forces initialization of the PositionSupplier interface.
        static {
            SimpleBasePlayer.PositionSupplier zero = SimpleBasePlayer.PositionSupplier.ZERO;
        }

        public static SimpleBasePlayer.PositionSupplier createStaticSupplier(long positionMs) {
            // Always reports positionMs, however much time passes.
            return SimpleBasePlayer.PositionSupplier.getConstant(positionMs);
        }

        /**
         * For example, start 5000 at speed 2.0 reports 7000 after 1000 ms.
         */
        public static SimpleBasePlayer.PositionSupplier createSpeedSupplier(
                long startPositionMs, float playbackSpeed) {
            return SimpleBasePlayer.PositionSupplier.getExtrapolating(startPositionMs, playbackSpeed);
        }

        /** Extrapolate position. */
        public static long extrapolatePosition(
                long currentPositionMs, long referenceMs, float playbackSpeed) {
            // Uses elapsedRealtime so device sleep still counts and wall-clock changes do not move the
            // position.
            long currentTimeMs = SystemClock.elapsedRealtime();
            // Example: position 10000, reference 2000 ms ago, speed 1.5 gives 13000.
            return currentPositionMs + (long) (playbackSpeed * (currentTimeMs - referenceMs));
        }

        public static long positionOf(long positionMs) {
            // Returns its argument unchanged.
            return positionMs;
        }
    }
}
