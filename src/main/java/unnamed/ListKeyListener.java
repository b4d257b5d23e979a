package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.syrerix.iplex.EpisodePlayer;

/**
 * EpisodePlayer's lists: RIGHT on the seasons (kind 0) moves to the episodes, LEFT on the
 * episodes (kind 1) back to the seasons.
 */
public final class ListKeyListener implements View.OnKeyListener {
    public final EpisodePlayer activity;
    public final int kind;

    public ListKeyListener(EpisodePlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only key-down is handled; key-up returns false, so one press moves focus once and the
        // release falls through to default handling.
        if (event.getAction() != KeyEvent.ACTION_DOWN)
            return false;
        // Any other key returns false, so normal D-pad moves inside each list still work.
        if (kind == 0 && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            activity.episodeList.requestFocus();
            return true;
        }
        if (kind == 1 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            activity.seasonList.requestFocus();
            return true;
        }
        return false;
    }
}
