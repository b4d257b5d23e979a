package unnamed;

import android.os.SystemClock;

import com.google.android.exoplayer2.SimpleBasePlayer;

/**
 * Factories for player position suppliers, either fixed or advancing with playback speed.
 */
public abstract class PositionSuppliers {
    // Forces initialization of the PositionSupplier interface.
    static {
        SimpleBasePlayer.PositionSupplier zero = SimpleBasePlayer.PositionSupplier.ZERO;
    }

    public static SimpleBasePlayer.PositionSupplier createStaticSupplier(long positionMs) {
        return new StaticPositionSupplier(positionMs, 2);
    }

    public static SimpleBasePlayer.PositionSupplier createSpeedSupplier(
            long startPositionMs, float playbackSpeed) {
        return new SpeedPositionSupplier(
                1, startPositionMs, playbackSpeed, SystemClock.elapsedRealtime());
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
        return positionMs;
    }
}
