package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

/**
 * Forwards a click to one of three SearchView handlers. Kind 0 calls a, kind 1 calls E, and any
 * other value calls C.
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
        int kind = this.kind;
        SearchView searchView = this.searchView;
        switch (kind) {
            case 0:
                SearchView.a(searchView, view);
                return;
            case 1:
                SearchView.E(searchView, view);
                return;
            default:
                SearchView.C(searchView, view);
                return;
        }
    }
}
