package unnamed;

import android.view.View;

import com.syrerix.iplex.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {

    public final int action;

    public final SearchActivity activity;

    public SearchClickListener(SearchActivity searchActivity, int i) {
        this.action = i;
        this.activity = searchActivity;
    }

    @Override
    public void onClick(View view) {
        int i = this.action;
        SearchActivity searchActivity = this.activity;
        switch (i) {
            case 0:
                searchActivity.finish();
                return;
            case 1:
                new SearchTask(searchActivity).execute(searchActivity.searchText.getText().toString());
                return;
            case 2:
                new SearchTask2(searchActivity).execute(searchActivity.searchText.getText().toString());
                return;
            default:
                new SearchSuggestTask(searchActivity).execute(searchActivity.searchText.getText().toString());
                return;
        }
    }

}
