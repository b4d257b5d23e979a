package unnamed;

import android.os.AsyncTask;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.SearchActivity;
import com.syrerix.iplex.model.Serie;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs the series search off the UI thread and, on success, replaces the activity's list adapter
 * with the parsed results.
 */
public final class SerieSearchTask extends AsyncTask<String, Void, Boolean> {
    public final SearchActivity activity;

    /**
     * Filled on the background thread and copied in onPostExecute, so the adapter never shares
     * this list.
     */
    public final ArrayList<Serie> series = new ArrayList<>();

    public SerieSearchTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean doInBackground(String... params) {
        // The query is the input field's text, read on the UI thread by the caller.
        String responseJson = Global.searchSeries(params[0]);
        if (responseJson != null) {
            try {
                // Any parse failure returns false and leaves the current adapter in place, though
                // series may then be partly filled.
                series.clear();
                JSONArray seriesArray = new JSONArray(responseJson);
                for (int i = 0; i < seriesArray.length(); i++) {
                    JSONObject serieObj = seriesArray.getJSONObject(i);
                    Serie serie = new Serie();
                    // id and name are required. A result without either fails the whole search.
                    serie.id = serieObj.getInt("id");
                    serie.title = serieObj.getString("name");
                    // icon and year are optional. When they are absent or null, the field stays
                    // unset.
                    if (serieObj.has("icon") && !serieObj.isNull("icon")) {
                        serie.image = serieObj.getString("icon");
                    }
                    // An empty rating string is skipped; the rating then stays 0.0.
                    if (serieObj.has("rating") && !serieObj.isNull("rating") && !serieObj.getString("rating").isEmpty()) {
                        // getDouble also accepts a numeric string. A non-numeric one throws and
                        // fails the search.
                        serie.rating = serieObj.getDouble("rating");
                    }
                    if (serieObj.has("year") && !serieObj.isNull("year")) {
                        serie.year = serieObj.getString("year");
                    }
                    series.add(serie);
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public void onPostExecute(Boolean isSuccess) {
        if (isSuccess) {
            // Each search sets a new adapter instead of updating the old list.
            SerieSearchAdapter adapter = new SerieSearchAdapter();
            adapter.series = new ArrayList<>(series);
            adapter.context = activity;
            activity.mainList.setAdapter(adapter);
        }
    }
}
