package unnamed;

/**
 * A YouTube player, as its listeners receive it.
 */
public interface YoutubePlayer {
}
