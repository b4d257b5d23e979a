package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.syrerix.iplex.EpisodePlayer;
import com.syrerix.iplex.LivePlayer;
import com.syrerix.iplex.model.Episode;

/**
 * List clicks of the players. The kinds collide, so the target type decides: LivePlayer 0 plays
 * the channel; EpisodePlayer 0 plays the episode, 1 (a season) moves the episode list to the
 * season's first episode ("ALL" to the first one). Clicking the row already playing closes the
 * menu instead.
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    public ListItemClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For LivePlayer the kind is not read; every row click goes to this branch.
        if (activity instanceof LivePlayer) {
            LivePlayer livePlayer = (LivePlayer) activity;
            // A click on the channel already playing shows the info bar rather than restarting it.
            if (position == livePlayer.currentIndex) {
                livePlayer.showInfoBar();
            } else {
                livePlayer.playChannel(position);
            }
            return;
        }
        // Any activity that is not a LivePlayer must be an EpisodePlayer, or this cast throws.
        EpisodePlayer episodePlayer = (EpisodePlayer) activity;
        switch (kind) {
            case 0:
                if (position == episodePlayer.currentIndex) {
                    episodePlayer.showControls(true);
                } else {
                    episodePlayer.playEpisode(position);
                }
                break;
            default:
                // Season number 0 matches the first episode; the loop stops at the first match and
                // leaves the selection as is when no episode has that season.
                int number = episodePlayer.seasonAdapter.items.get(position).number;
                for (int i = 0; i < episodePlayer.episodeAdapter.items.size(); i++) {
                    Episode episode = episodePlayer.episodeAdapter.items.get(i);
                    if (number == 0 || episode.season == number) {
                        episodePlayer.episodeList.setSelection(i);
                        episodePlayer.episodeList.requestFocus();
                        break;
                    }
                }
                break;
        }
    }
}
