/*
 * Countdown timer whose tick and finish behaviour is chosen by an action code, with target cast to
 * whatever type that code expects. Only action 6 does anything on ticks, cycling a reconnect image
 * by the VLC fragment's layoutState. On finish, codes 0 to 8 move focus, restore the login form,
 * start update checks, retry VLC playback or scroll a list, and any other code focuses a
 * SerieActivity list. The target type must match the action, or the cast fails.
 */
package unnamed;

import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.syrerix.iplex.BouquetActivity;
import com.syrerix.iplex.LoginActivity;
import com.syrerix.iplex.MainActivity;
import com.syrerix.iplex.MovieActivity;
import com.syrerix.iplex.R;
import com.syrerix.iplex.SerieActivity;

import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

public final class TimerAction extends CountDownTimer {
	
	/**
	 * Selects the branch taken in both onTick and onFinish, and so fixes which type target must
	 * have.
	 */
	public final int action;
	public final Object target;
	/**
	 * The time and intervall arguments are the total duration and the tick interval in
	 * milliseconds, passed to CountDownTimer.
	 */
	public TimerAction(Object target, long time, long intervall, int action) {
		super(time,intervall);
		this.action = action;
		this.target=target;
	}

	
	@Override
    public final void onTick(long millisUntilFinished) {
		switch (action) {
			case 6:
				VlcFragment vlcFragment = (VlcFragment) target;
				// A layoutState from 1 to 5 picks one of five reconnect images; any other value
				// leaves the image unchanged.
				switch (vlcFragment.layoutState)
				{
				case 1:
					vlcFragment.statusImage.setImageResource(R.drawable.player_reconnect1);
					break;

				case 2:
					vlcFragment.statusImage.setImageResource(R.drawable.player_reconnect2);
					break;

				case 3:
					vlcFragment.statusImage.setImageResource(R.drawable.player_reconnect3);
					break;

				case 4:
					vlcFragment.statusImage.setImageResource(R.drawable.player_reconnect4);
					break;

				case 5:
					vlcFragment.statusImage.setImageResource(R.drawable.player_reconnect5);
					break;
				}
				break;
			}
    }
    
    @Override
    public final void onFinish() {
        switch (action) {
            case 0:
                ((BouquetActivity) target).focusView.requestFocus();
                break;
            case 1:
                // The target is a LogoutTask whose activity is a LoginActivity; the form is shown,
                // the status layout is hidden and the OK button takes focus.
                LogoutTask logoutTask = (LogoutTask) target;
                ((LoginActivity) logoutTask.activity).loginForm.setVisibility(View.VISIBLE);
                ((LoginActivity) logoutTask.activity).statusLayout.setVisibility(View.GONE);
                ((LoginActivity) logoutTask.activity).okButton.requestFocus();
                break;
            case 2:
                // Codes 2 and 3 both start an update check on a MainActivity, passing 1 when the
                // target is the activity and 0 when it is reached through an earlier
                // UpdateCheckTask.
                new UpdateCheckTask(((MainActivity)target), 1).execute(new String[0]);
                break;
            case 3:
                new UpdateCheckTask(((MainActivity) ((UpdateCheckTask)target).activity), 0).execute(new String[0]);
                break;
            case 4:
                ((MovieActivity) ((ActivityHolder)target).activity).recyclerView.requestFocus();
                break;
            case 5:
                ((MovieActivity) target).recyclerView.requestFocus();
                break;
            case 6:
                VlcFragment vlcfragment = (VlcFragment) target;
                // The retry runs only if a player exists, is not playing and still has media.
                if (vlcfragment.mediaPlayer != null && !vlcfragment.mediaPlayer.isPlaying())
                	if (vlcfragment.mediaPlayer.hasMedia())
                	{
                		vlcfragment.statusImage.setVisibility(ImageView.GONE);
                		vlcfragment.loadingIndicator.setVisibility(ProgressBar.VISIBLE);
                		// A fresh Media is built from mediaUrl with hardware decoding and low
                		// caching options, then released right after setMedia hands it to the
                		// player.
                		final Media tmp = new Media(vlcfragment.libVlc, Uri.parse(vlcfragment.mediaUrl));;
    					tmp.setHWDecoderEnabled(true, false);
                		tmp.addOption(":network-caching=300");
                		tmp.addOption(":live-caching=300");
                		tmp.addOption(":sout-mux-caching=1500");
                		tmp.addOption(":clock-jitter=0");
                		tmp.addOption(":clock-synchro=0");
                		tmp.addOption(":clock-synvlcchro=0");
                		tmp.addOption(":codec=mediacodec,iomx,all");
    					vlcfragment.mediaPlayer.setMedia(tmp);
    					tmp.release();
    					vlcfragment.mediaPlayer.play();
    					vlcfragment.statusImage.setImageResource(R.drawable.player_error);
                	}
                break;
            case 7:
                final ScrollRequest scrollRequest = (ScrollRequest) target;
                scrollRequest.owner.recyclerView.scrollToPosition(scrollRequest.position);
                scrollRequest.owner.recyclerView.requestFocus();
            break;
            case 8:
                ((SerieActivity) ((ActivityHolder)target).activity).recyclerView.requestFocus();
                break;
            default:
                ((SerieActivity) target).recyclerView.requestFocus();
                break;
        }
    }
}
