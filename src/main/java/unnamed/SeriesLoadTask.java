package unnamed;

import android.os.AsyncTask;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.JsonUtils;
import com.syrerix.iplex.SerieActivity;
import com.syrerix.iplex.model.Serie;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the series of SerieActivity's category off the main thread, as LoadMoviesTask does for
 * movies: mode 0 through the provider's native call, mode 1 through the Xtream player API.
 */
public final class SeriesLoadTask extends AsyncTask {
    public final SerieActivity activity;
    public final int mode;

    public SeriesLoadTask(SerieActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public Boolean loadSeries() {
        // Without a category there is nothing to load. onPostExecute checks the category again on
        // the main thread.
        if (activity.category == null) {
            return Boolean.valueOf(false);
        }
        String data = mode == 0 ? Global.getSeries(activity.category.id)
                : JsonUtils.getJsonString(Global.xc_host + "/player_api.php?username=" + Global.xc_user + "&password=" + Global.xc_pass + "&action=get_series&category_id=" + activity.category.id);
        if (data == null) {
            return Boolean.valueOf(false);
        }
        try {
            // The category's list is cleared before parsing, so a failure part way leaves it
            // partly filled while the adapter keeps its old items.
            activity.category.series.clear();
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                Serie s = new Serie();
                // The native answer keys the serie as the other lists do; Xtream names id and icon
                // series_id and cover.
                s.id = obj.getInt(mode == 0 ? "id" : "series_id");
                s.title = obj.getString("name");
                String icon = mode == 0 ? "icon" : "cover";
                if (obj.has(icon) && !obj.isNull(icon)) {
                    s.image = obj.getString(icon);
                }
                // An empty rating string is skipped; the rating then stays 0.0.
                if (obj.has("rating") && !(obj.isNull("rating") || obj.getString("rating").isEmpty())) {
                    // getDouble accepts a numeric string. Any other string throws and fails the
                    // whole load.
                    s.rating = obj.getDouble("rating");
                }
                if (obj.has("year") && !obj.isNull("year")) {
                    s.year = obj.getString("year");
                }
                activity.category.series.add(s);
            }
            return Boolean.valueOf(true);
        } catch (Exception e) {
            return Boolean.valueOf(false);
        }
    }

    @Override
    public Object doInBackground(Object[] params) {
        return loadSeries();
    }

    @Override
    public void onPostExecute(Object result) {
        // A failed load keeps the old items.
        if (((Boolean) result).booleanValue() && activity.category != null) {
            // Items are copied into the adapter's own list on the main thread, so the grid never
            // reads the list the background thread fills.
            SerieAdapter adapter = activity.adapter;
            adapter.items.clear();
            adapter.items.addAll(activity.category.series);
            adapter.notifyDataSetChanged();
        }
    }
}
