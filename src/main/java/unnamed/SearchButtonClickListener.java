package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * The search icon of MovieActivity (kind 0) and SerieActivity (kind 1): puts the focus in the
 * search field and opens the keyboard.
 */
public final class SearchButtonClickListener implements View.OnClickListener {

    public final EditText searchText;

    public SearchButtonClickListener(int kind, EditText searchText, ImageView searchButton) {
        this.searchText = searchText;
    }

    @Override
    public void onClick(View view) {
        // Focus comes first because showSoftInput opens the keyboard only for the focused view.
        // SHOW_IMPLICIT lets the system decline to open it.
        searchText.requestFocus();
        InputMethodManager imm = (InputMethodManager) searchText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT);
    }
}
