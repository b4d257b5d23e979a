/*
 * A CountDownTimer whose mode sets its behavior. In mode 0 each tick refreshes the player's
 * duration, elapsed time and progress bar, and finishing cancels the player's hideTimer and hides
 * the info bar. Any other mode does nothing on ticks and hides operationView when it finishes.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.syrerix.iplex.MoviePlayer;

public final class PlaybackTimer extends CountDownTimer {
   public final int mode;
   public final MoviePlayer player;

   public PlaybackTimer(MoviePlayer player, long millisInFuture, long countDownInterval, int mode) {
      super(millisInFuture, countDownInterval);
      this.mode = mode;
      this.player = player;
   }

   @Override
   public final void onFinish() {
      switch (mode) {
         case 0:
            // Cancels the hide timer before hiding the info bar.
            player.hideTimer.cancel();
            player.infoBar.setVisibility(View.GONE);
            break;
         default:
            // Any mode other than 0 ends here.
            player.operationView.setVisibility(View.GONE);
      }
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      switch (this.mode) {
         case 0: {
            // Refreshes the elapsed time, total time and progress of the current playback.
            PlayerControl control = player.playerControl;
            if (control != null && control.isPlaying()) {
               // Both positions come back in milliseconds and are divided down to whole seconds.
               long position = player.playerControl.getCurrentPosition() / 1000L;
               long duration = player.playerControl.getDuration() / 1000L;
               // One hour or more is shown as h:mm:ss, so 3725 s gives "1:02:05". Shorter times
               // are shown as mm:ss, so 125 s gives "02:05".
               if (duration >= 3600L) {
                  player.durationView.setText(String.format("%d:%02d:%02d", duration / 3600L, duration / 60L % 60L, duration % 60L));
               } else {
                  player.durationView.setText(String.format("%02d:%02d", duration / 60L % 60L, duration % 60L));
               }

               if (position >= 3600L) {
                  player.currentTimeView.setText(String.format("%d:%02d:%02d", position / 3600L, position / 60L % 60L, position % 60L));
               } else if (position > 0L) {
                  player.currentTimeView.setText(String.format("%02d:%02d", position / 60L % 60L, position % 60L));
               }

               if (duration > 0L) {
                  // Multiplying before dividing keeps the integer percentage: 90 s of 360 s gives
                  // 25. The check on duration avoids dividing by zero.
                  player.progressBar.setProgress((int)(position * 100L / duration));
               }
            } else {
               // With no control, or nothing playing, all three views reset to zero.
               player.durationView.setText("00:00");
               player.currentTimeView.setText("00:00");
               player.progressBar.setProgress(0);
            }
            break;
         }
         default:
            break;
      }
   }
}
