package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * The search field's keys in MovieActivity (kind 0) and SerieActivity (kind 1): Enter closes the
 * keyboard and, once the grid has been refilled, moves the focus onto it (TimerAction 4 or 8).
 */
public final class SearchKeyListener extends ActivityHolder implements View.OnKeyListener {

    public final int kind;
    public final EditText searchText;

    public SearchKeyListener(int kind, EditText searchText, ImageView searchButton, Object activity) {
        super(activity);
        this.kind = kind;
        this.searchText = searchText;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Acting only on ACTION_DOWN runs each press once rather than again on key-up. The D-pad
        // center key lets a remote act like Enter.
        if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
            InputMethodManager imm = (InputMethodManager) searchText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
            // Kind 0 schedules TimerAction 4, and any other kind schedules 8.
            new TimerAction(this, 300L, 300L, kind == 0 ? 4 : 8).start();
            // Returning true consumes the key, so the field does not also handle Enter.
            return true;
        }
        // Other keys return false, so typing still reaches the field.
        return false;
    }
}
