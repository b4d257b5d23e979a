/*
 * Seek bar listener that acts only when the user releases the thumb, seeking the activity's player
 * to the chosen percentage of its duration. The kind value decides how the activity is cast: 0
 * treats it as an EpisodePlayer with its player, and any other value treats it as a MoviePlayer
 * with its playerControl. A kind that does not match the activity's real type throws
 * ClassCastException.
 */
package unnamed;

import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.syrerix.iplex.EpisodePlayer;
import com.syrerix.iplex.MoviePlayer;

public final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final AppCompatActivity activity;

    public SeekBarProgressListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            case 0:
                if (((EpisodePlayer)activity).player != null) {
                    int progress = seekBar.getProgress();
                    // Dividing by 100 treats progress as a percentage. For example, a duration of
                    // 120000 ms with progress 25 gives 120000 * 25 / 100 = 30000.
                    long seekTo = (int) (((EpisodePlayer)activity).player.getDuration() * progress / 100L);
                    seekBar.setProgress(progress);
                    ((EpisodePlayer)activity).player.setPosition(seekTo);
                }
                break;
            default:
                if (((MoviePlayer)activity).playerControl != null) {
                    int progress = seekBar.getProgress();
                    long seekTo = (int) (((MoviePlayer)activity).playerControl.getDuration() * progress / 100L);
                    seekBar.setProgress(progress);
                    ((MoviePlayer)activity).playerControl.setPosition(seekTo);
                }
                break;
        }
    }
}
