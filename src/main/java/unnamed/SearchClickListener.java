/*
 * Click handler for the search screen. Action 0 closes the activity. Other actions start a search
 * task on the current text: live for 1, movies for 2, and series for any other value.
 */
package unnamed;

import android.view.View;

import com.syrerix.iplex.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {

    public final int action;

    public final SearchActivity activity;

    public SearchClickListener(SearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1:
                // The text is read at click time, so each search uses whatever is typed when the
                // button is pressed.
                new LiveSearchTask(activity).execute(activity.searchText.getText().toString());
                return;
            case 2:
                new MovieSearchTask(activity).execute(activity.searchText.getText().toString());
                return;
            default:
                new SerieSearchTask(activity).execute(activity.searchText.getText().toString());
                return;
        }
    }

}
