/*
 * Exposes a PlaybackSession together with a flag saying whether it is active.
 */
package unnamed;

public interface ActiveSession {
    PlaybackSession getSession();

    boolean isActive();
}
