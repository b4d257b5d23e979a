package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerix.iplex.MovieActivity;
import com.syrerix.iplex.SerieActivity;
import com.syrerix.iplex.model.Movie;
import com.syrerix.iplex.model.Serie;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The year (kind 0) and sort (kind 1) spinners of MovieActivity and SerieActivity: any choice
 * refills the grid from the category with the search text, the year and the sort applied.
 */
public final class FilterSelectedListener implements AdapterView.OnItemSelectedListener {

    public final Object activity;
    public final Spinner ratingSpinner;
    public final Spinner yearSpinner;
    public final EditText searchText;

    public FilterSelectedListener(Object activity, Spinner ratingSpinner, Spinner yearSpinner, EditText searchText, int kind) {
        this.activity = activity;
        this.ratingSpinner = ratingSpinner;
        this.yearSpinner = yearSpinner;
        this.searchText = searchText;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        apply(activity, ratingSpinner, yearSpinner, searchText);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Keeps the items whose title holds the text and, unless the year entry is 0 ("Année"), of
     * that year; then sorts by the sort entry: 0 none, 1 rating ascending, 2 rating descending,
     * 3 name ascending, 4 name descending.
     */
    static void apply(Object activity, Spinner ratingSpinner, Spinner yearSpinner, EditText searchText) {
        String text = searchText.getText().toString().toLowerCase();
        // Position 0 means no year filter; otherwise the item's year must equal the entry's text
        // exactly, e.g. "2020".
        String year = yearSpinner.getSelectedItemPosition() > 0 ? yearSpinner.getSelectedItem().toString() : null;
        ArrayList source;
        ArrayList items;
        RecyclerView.Adapter adapter;
        if (activity instanceof MovieActivity) {
            MovieActivity movieActivity = (MovieActivity) activity;
            source = movieActivity.category.movies;
            items = movieActivity.adapter.items;
            adapter = movieActivity.adapter;
        } else {
            SerieActivity serieActivity = (SerieActivity) activity;
            source = serieActivity.category.series;
            items = serieActivity.adapter.items;
            adapter = serieActivity.adapter;
        }
        // items is the adapter's own list, so it is emptied and refilled in place, and the notify
        // below redraws it.
        items.clear();
        // An array copy, as a load task may still be filling the category.
        for (Object item : source.toArray()) {
            // An empty search text matches every title; an item with no year never passes a year
            // filter.
            if (title(item).toLowerCase().contains(text) && (year == null || year.equals(year(item)))) {
                items.add(item);
            }
        }
        int sort = ratingSpinner.getSelectedItemPosition();
        if (sort > 0) {
            // Items without a rating sort as 0. Sorts 1 and 2 compare ratings, 3 and 4 compare
            // titles ignoring case.
            Collections.sort(items, (a, b) -> sort < 3 ? Double.compare(rating(a), rating(b)) : title(a).compareToIgnoreCase(title(b)));
            // Descending orders come from reversing the ascending sort, so items with equal keys
            // also come out reversed.
            if (sort == 2 || sort == 4) {
                Collections.reverse(items);
            }
        }
        adapter.notifyDataSetChanged();
    }

    static String title(Object item) {
        return item instanceof Movie ? ((Movie) item).title : ((Serie) item).title;
    }

    static String year(Object item) {
        return item instanceof Movie ? ((Movie) item).year : ((Serie) item).year;
    }

    static double rating(Object item) {
        Double rating = item instanceof Movie ? ((Movie) item).rating : ((Serie) item).rating;
        return rating == null ? 0 : rating;
    }
}
