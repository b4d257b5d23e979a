package unnamed;

/**
 * What the screens ask of a player fragment (VLC, ExoPlayer or media3). setSource only records the
 * media kind (1 live, 2 movie, 3 episode) and URL; playback starts in onResume.
 */
public interface PlayerControl {
    void setListener(PlayerControlListener listener);

    void setSource(int kind, String url);

    void onSizeChanged(int width, int height);

    /**
     * Playback begins here, not in setSource, so setSource must come first.
     */
    void onResume();

    void play();

    void pause();

    void stop();

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    void setPosition(long position);
}
