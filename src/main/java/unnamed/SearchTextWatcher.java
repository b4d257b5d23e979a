/*
 * Refills a grid on every edit by passing the activity, both filter spinners and the search field
 * to FilterSelectedListener.apply. The other two TextWatcher callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * The search field of MovieActivity (kind 0) and SerieActivity (kind 1): every change refills the
 * grid as the filter spinners do.
 */
public final class SearchTextWatcher implements TextWatcher {

    public final Object activity;
    public final Spinner ratingSpinner;
    public final Spinner yearSpinner;
    public final EditText searchText;

    public SearchTextWatcher(Object activity, Spinner ratingSpinner, Spinner yearSpinner, EditText searchText, int kind) {
        this.activity = activity;
        this.ratingSpinner = ratingSpinner;
        this.yearSpinner = yearSpinner;
        this.searchText = searchText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once the Editable already holds the new text, so apply sees the current query. It
        // fires on each keystroke, clearing the field included.
        FilterSelectedListener.apply(activity, ratingSpinner, yearSpinner, searchText);
    }
}
