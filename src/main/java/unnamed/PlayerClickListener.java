/*
 * Routes a player button press by the activity's runtime type, then by the kind number. Any
 * activity that is not a MoviePlayer is cast to EpisodePlayer, so passing another activity type
 * throws ClassCastException. Movie buttons act through the activity's PlayerControl, while episode
 * buttons work directly on its episode list, player and info bar.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syrerix.iplex.EpisodePlayer;
import com.syrerix.iplex.MoviePlayer;

/**
 * Player buttons. The kinds mean different things per screen, so the target type decides:
 * MoviePlayer 0 play/pause, 1 back 15 s, 2 forward 15 s; EpisodePlayer 0 next episode,
 * 1 play/pause, 2 the video (toggles the info bar), 3 previous episode.
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    public PlayerClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity instanceof MoviePlayer) {
            MoviePlayer moviePlayer = (MoviePlayer) activity;
            PlayerControl control = moviePlayer.playerControl;
            // The control can be null, in which case no action is taken, but the info bar is still
            // shown below.
            if (control != null) {
                switch (kind) {
                    case 0:
                        if (control.isPlaying()) {
                            control.pause();
                        } else {
                            control.play();
                        }
                        break;
                    case 1:
                        // Seeks relative to the current position with no clamping here. For
                        // example, at 10000 ms this asks setPosition for -5000 ms.
                        control.setPosition(control.getCurrentPosition() - 15000L);
                        break;
                    // Any kind other than 0 or 1, not only 2, seeks forward 15000 ms.
                    default:
                        control.setPosition(control.getCurrentPosition() + 15000L);
                        break;
                }
            }
            moviePlayer.showInfoBar();
            return;
        }
        EpisodePlayer episodePlayer = (EpisodePlayer) activity;
        int index = episodePlayer.currentIndex;
        switch (kind) {
            case 0:
                // An index of -1 is skipped. The bound check stops at the last row: with 5 rows,
                // index 4 does nothing.
                if (index != -1 && index + 1 < episodePlayer.episodeList.getCount()) {
                    // Selection and check mark move before playEpisode, so the list and the
                    // playing episode stay in step.
                    episodePlayer.episodeList.setSelection(index + 1);
                    episodePlayer.episodeList.setItemChecked(index + 1, true);
                    episodePlayer.playEpisode(index + 1);
                }
                break;
            case 1:
                if (episodePlayer.player != null) {
                    if (episodePlayer.player.isPlaying()) {
                        episodePlayer.player.pause();
                    } else {
                        episodePlayer.player.play();
                    }
                    episodePlayer.showControls(true);
                }
                break;
            case 2:
                if (episodePlayer.infoBar.getVisibility() == View.VISIBLE) {
                    episodePlayer.hideInfoBar();
                } else {
                    episodePlayer.showControls(true);
                }
                break;
            // Covers kind 3 and any other unmatched kind. It steps back only when an earlier row
            // exists, that is, when index is above 0.
            default:
                if (index > 0) {
                    episodePlayer.episodeList.setSelection(index - 1);
                    episodePlayer.episodeList.setItemChecked(index - 1, true);
                    episodePlayer.playEpisode(index - 1);
                }
                break;
        }
    }
}
