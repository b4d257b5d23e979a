package unnamed;

/**
 * The list of nodes of a job that is not complete.
 */
public class PlaybackSession {
}
