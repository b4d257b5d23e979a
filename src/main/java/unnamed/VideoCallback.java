package unnamed;

/**
 * Receives a player's state: 1 paused, 2 playing, 3 idle, 4 stopped, 5 ended, 6 error.
 */
public interface VideoCallback {
    /**
     * state is one of the codes above, from 1 to 6.
     */
    void setPlayState(int state);
}
