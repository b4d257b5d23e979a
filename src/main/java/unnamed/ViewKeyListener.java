package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.syrerix.iplex.LivePlayer;

/**
 * LivePlayer's channel list (kind 2): RIGHT closes the menu and shows the info bar of the channel
 * playing.
 */
public final class ViewKeyListener implements View.OnKeyListener {
    public final LivePlayer activity;
    public final int kind;

    public ViewKeyListener(LivePlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the press is handled, so the key-up of RIGHT and every other key return false and
        // go on to the list.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            activity.showInfoBar();
            return true;
        }
        return false;
    }
}
