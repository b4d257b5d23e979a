package unnamed;

import java.util.Collection;

/**
 * What the player bridge asks of the view it reports to: the player and its listeners.
 */
public interface YoutubePlayerViewApi {
    YoutubePlayer getInstance();

    /**
     * As a Collection it promises no order or uniqueness.
     */
    Collection<YoutubePlayerListener> getListeners();
}
