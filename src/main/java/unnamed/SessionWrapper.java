/*
 * ActiveSession that only holds a PlaybackSession; isActive always returns false and toString
 * gives Object's default text.
 */
package unnamed;

public final class SessionWrapper implements ActiveSession {
    public final PlaybackSession session;

    public SessionWrapper(PlaybackSession playbackSession) {
        this.session = playbackSession;
    }

    @Override
    public final PlaybackSession getSession() {
        return this.session;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
