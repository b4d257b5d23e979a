/*
 * Turns player state codes into updates on a player screen's play icon. Mode 0 drives an
 * EpisodePlayer: it calls showControls(false) on states 3 and 4 and moves to the next list entry
 * on state 5. Any other mode drives a MoviePlayer and only changes its icon. The no-argument
 * constructor instead sets mode 3 with a LinkedHashSet as target, which removeListener treats as a
 * set of Route objects.
 */
package unnamed;

import com.syrerix.iplex.EpisodePlayer;
import com.syrerix.iplex.MoviePlayer;
import com.syrerix.iplex.R;

import java.util.LinkedHashSet;
import java.util.Set;

public final class PlayerControlListener implements VideoCallback {
    /**
     * 0 selects the episode player; every other value selects the movie player in setPlayState.
     */
    public final int mode;
    public final Object target;

    public PlayerControlListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void setPlayState(int state) {
        switch (mode) {
            case 0:
                // 1 and 3 show the play icon, 2 pause, 4 and 5 stop; any other code, including 6,
                // changes nothing in episode mode.
                switch (state) {
                    case 1:
                        ((EpisodePlayer) target).playIcon.setImageResource(R.drawable.player_play);
                        break;
                    case 2:
                        ((EpisodePlayer) target).playIcon.setImageResource(R.drawable.player_pause);
                        break;
                    case 3:
                        ((EpisodePlayer) target).playIcon.setImageResource(R.drawable.player_play);
                        ((EpisodePlayer) target).showControls(false);
                        break;
                    case 4:
                        ((EpisodePlayer) target).playIcon.setImageResource(R.drawable.player_stop);
                        ((EpisodePlayer) target).showControls(false);
                        break;
                    case 5:
                        // playback ended: move on to the next episode if there is one
                        ((EpisodePlayer) target).playIcon.setImageResource(R.drawable.player_stop);
                        // A currentIndex of -1 skips advancing entirely.
                        if (((EpisodePlayer) target).currentIndex != -1) {
                            int count = ((EpisodePlayer) target).episodeList.getCount();
                            int next = ((EpisodePlayer) target).currentIndex + 1;
                            // With 5 episodes and currentIndex 4, next is 5, which is not below
                            // count, so playback stops after the last episode.
                            if (next < count) {
                                ((EpisodePlayer) target).episodeList.setSelection(next);
                                ((EpisodePlayer) target).episodeList.setItemChecked(next, true);
                                ((EpisodePlayer) target).playEpisode(next);
                            }
                        }
                        break;
                }
                break;
            default:
                // Movie mode only swaps the icon and never calls showControls; 6 is a stop state
                // here but is ignored in episode mode.
                switch (state) {
                    case 1:
                        ((MoviePlayer) target).playIcon.setImageResource(R.drawable.player_play);
                        break;
                    case 2:
                        ((MoviePlayer) target).playIcon.setImageResource(R.drawable.player_pause);
                        break;
                    case 3:
                        ((MoviePlayer) target).playIcon.setImageResource(R.drawable.player_play);
                        break;
                    case 4:
                        ((MoviePlayer) target).playIcon.setImageResource(R.drawable.player_stop);
                        break;
                    case 5:
                        ((MoviePlayer) target).playIcon.setImageResource(R.drawable.player_stop);
                        break;
                    case 6:
                        ((MoviePlayer) target).playIcon.setImageResource(R.drawable.player_stop);
                        break;
                }
                break;
        }
    }

    public PlayerControlListener() {
        mode = 3;
        // An insertion-ordered set, so elements keep the order in which they were added.
        target = new LinkedHashSet();
    }

    /**
     * Synchronized on this object; target is a Set only when the no-argument constructor built
     * this instance.
     */
    public final synchronized void removeListener(Route listener) {
        ((Set)target).remove(listener);
    }
}
