/*
 * Length and tick interval come from the caller; in mode 0 ticks refresh the player's time labels
 * and progress bar only while a player exists and is playing, while other modes act only at the
 * finish.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.syrerix.iplex.EpisodePlayer;

/**
 * EpisodePlayer's twin of PlaybackTimer: mode 0 refreshes playback time and hides the info bar
 * when done, any other mode hides the volume/brightness overlay when done.
 */
public final class HideTimer extends CountDownTimer {
    public final int mode;
    public final EpisodePlayer player;

    public HideTimer(EpisodePlayer player, long millisInFuture, long countDownInterval, int mode) {
        super(millisInFuture, countDownInterval);
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0:
                player.hideInfoBar();
                break;
            default:
                player.operationOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0: {
                // The player may be null; ticks then leave the views as they are.
                PlayerControl control = player.player;
                if (control != null && control.isPlaying()) {
                    // Milliseconds become whole seconds; labels use h:mm:ss from one hour up and
                    // mm:ss below, e.g. 3725 s shows 1:02:05 and 125 s shows 02:05.
                    long position = control.getCurrentPosition() / 1000L;
                    long duration = control.getDuration() / 1000L;
                    if (duration >= 3600L) {
                        player.durationView.setText(String.format("%d:%02d:%02d", duration / 3600L, duration / 60L % 60L, duration % 60L));
                    } else {
                        player.durationView.setText(String.format("%02d:%02d", duration / 60L % 60L, duration % 60L));
                    }
                    if (position >= 3600L) {
                        player.currentTimeView.setText(String.format("%d:%02d:%02d", position / 3600L, position / 60L % 60L, position % 60L));
                    } else {
                        player.currentTimeView.setText(String.format("%02d:%02d", position / 60L % 60L, position % 60L));
                    }
                    // Guarded because a zero duration would divide by zero; progress is a whole
                    // percentage, e.g. 1800 s of 3600 s gives 50.
                    if (duration > 0L) {
                        player.progressBar.setProgress((int) (position * 100L / duration));
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
