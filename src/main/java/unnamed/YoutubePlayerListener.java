package unnamed;

/**
 * Receives the events of a YouTube player.
 */
public interface YoutubePlayerListener {
}
