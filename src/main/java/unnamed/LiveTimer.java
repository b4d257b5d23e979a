package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.syrerix.iplex.LivePlayer;

/**
 * LivePlayer's timers: mode 0 hides the info bar, 1 the volume/brightness overlay, 2 gives the
 * channel list the focus once the screen is laid out.
 */
public final class LiveTimer extends CountDownTimer {
    /**
     * 0 or 1 hides a view; every other value moves focus to the channel list.
     */
    public final int mode;
    public final LivePlayer player;

    public LiveTimer(LivePlayer player, long millisInFuture, long countDownInterval, int mode) {
        super(millisInFuture, countDownInterval);
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0:
                player.infoBar.setVisibility(View.GONE);
                break;
            case 1:
                player.operationView.setVisibility(View.GONE);
                break;
            default:
                player.channelList.requestFocus();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
