package unnamed;

import com.syrerix.iplex.MovieActivity;

/**
 * The grid position TimerAction kind 7 scrolls the movie grid to before focusing it.
 */
public final class ScrollRequest {
    public final MovieActivity owner;
    /**
     * This is the grid position, fixed when the request is made.
     */
    public final int position;

    public ScrollRequest(MovieActivity owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
