package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

/**
 * Forwards a click to one of three SearchView handlers. Kind 0 hides the view, kind 1 clears the
 * text and, if set to, shows the keyboard, and any other value shows the view.
 */
public final class SearchViewClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView, int kind) {
        this.kind = kind;
        this.searchView = searchView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchView searchView = this.searchView;
        switch (this.kind) {
            case 0:
                searchView.hide();
                return;
            case 1:
                searchView.clearText();
                if (searchView.isAutoShowKeyboard()) {
                    searchView.requestFocusAndShowKeyboard();
                }
                return;
            default:
                searchView.show();
                return;
        }
    }
}
