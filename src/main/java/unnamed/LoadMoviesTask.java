/*
 * Loads the movie list of the activity's current category off the UI thread and shows it in the
 * activity's adapter. doInBackground calls loadMovies, which fetches a JSON array either from
 * Global or from a player API request, rebuilds category.movies from it and returns whether that
 * worked. onPostExecute then hands that flag to applyResult, which copies category.movies into the
 * adapter's items and refreshes the list. Both steps touch category.movies, so the list is shared
 * between the background thread and the UI thread.
 */
package unnamed;

import android.os.AsyncTask;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.JsonUtils;
import com.syrerix.iplex.MovieActivity;
import com.syrerix.iplex.model.Category;
import com.syrerix.iplex.model.Movie;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LoadMoviesTask extends AsyncTask {
    public final MovieActivity activity;
    /**
     * 0 selects the Global source and any other value the player API request; applyResult acts the
     * same for every mode.
     */
    public final int mode;

    // Mode 0 reads the category's streams from Global, any other mode queries the player API
    public Boolean loadMovies() {
        switch (mode) {
            case 0:
                JSONArray movieJsonArray;
                Category category = activity.category;
                // With no category, the method returns false before touching any list, and
                // applyResult then leaves the adapter as it was.
                if (category == null) {
                    return Boolean.valueOf(false);
                }
                String data = Global.getMovieStreams(category.id);
                if (data == null) {
                    return Boolean.valueOf(false);
                }
                try {
                    // The list is cleared before parsing, so a failure partway leaves it holding
                    // only the movies added so far; the false result keeps the adapter from
                    // showing them.
                    activity.category.movies.clear();
                    movieJsonArray = new JSONArray(data);
                    for (int i = 0; i < movieJsonArray.length(); i++) {
                        JSONObject obj = movieJsonArray.getJSONObject(i);
                        Movie m = new Movie();
                        m.id = obj.getInt("id");
                        m.title = obj.getString("name");
                        // icon is optional: when it is missing or JSON null, image is left unset.
                        if (obj.has("icon") && !obj.isNull("icon")) {
                            m.image = obj.getString("icon");
                        }
                        m.url = obj.getString("url");
                        m.rating = 0.0d;
                        // A missing, null or empty-string rating keeps 0.0, while a non-numeric
                        // string makes getDouble throw and fails the whole load.
                        if (obj.has("rating") && !(obj.isNull("rating") || obj.getString("rating").isEmpty())) {
                            m.rating = obj.getDouble("rating");
                        }
                        if (obj.has("year")) {
                            m.year = obj.getString("year");
                        }
                        activity.category.movies.add(m);
                    }
                    return Boolean.valueOf(true);
                } catch (Exception e) {
                    return Boolean.valueOf(false);
                }
            default:
                if (activity.category == null) {
                    return Boolean.valueOf(false);
                }
                // Builds a get_vod_streams request with the user name and password from Global as
                // query parameters; category 12, for example, gives host +
                // /player_api.php?username=…&action=get_vod_streams&category_id=12.
                data = JsonUtils.getJsonString((Global.xc_host + ("/player_api.php?username=" + Global.xc_user + "&password=" + Global.xc_pass + "&action=get_vod_streams&category_id=" + activity.category.id)));
                if (data == null) {
                    return Boolean.valueOf(false);
                }
                try {
                    activity.category.movies.clear();
                    movieJsonArray= new JSONArray(data);
                    for (int i = 0; i < movieJsonArray.length(); i++) {
                        JSONObject  movie = movieJsonArray.getJSONObject(i);
                        Movie m = new Movie();
                        // This source names its fields stream_id and stream_icon instead of id and
                        // icon.
                        m.id = movie.getInt("stream_id");
                        m.title = movie.getString("name");
                        if (movie.has("stream_icon") && !movie.isNull("stream_icon")) {
                            m.image = movie.getString("stream_icon");
                        }
                        // A non-empty direct_source becomes the url. Otherwise the url is built
                        // from host, user, password, stream id and container_extension; stream 42
                        // with mp4 gives host/movie/user/pass/42.mp4. With neither field, url
                        // stays unset.
                        if (movie.has("direct_source") && !movie.isNull("direct_source") && !movie.getString("direct_source").isEmpty()) {
                            m.url = movie.getString("direct_source");
                        } else if (movie.has("container_extension")) {
                            m.url = Global.xc_host + "/movie/" + Global.xc_user + "/" + Global.xc_pass + "/" + m.id + "." + movie.getString("container_extension");
                        }
                        m.rating = 0.0d;
                        if (movie.has("rating") && !(movie.isNull("rating") || movie.getString("rating").isEmpty())) {
                            m.rating = movie.getDouble("rating");
                        }
                        if (movie.has("year")) {
                            m.year = movie.getString("year");
                        }
                        activity.category.movies.add(m);
                    }
                    return Boolean.valueOf(true);
                } catch (Exception e) {
                    return Boolean.valueOf(false);
                }
        }
    }

    public void applyResult(Boolean success) {
        switch (mode) {
            case 0:
                // The adapter is only replaced on success; clearing items first keeps earlier
                // results from piling up before the current movies are added.
                if (success.booleanValue() && activity.category != null) {
                    MovieAdapter adapter = activity.adapter;
                    ArrayList<Movie> items = activity.category.movies;
                    adapter.items.clear();
                    adapter.items.addAll(items);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                if (success.booleanValue() && activity.category != null) {
                    MovieAdapter adapter = activity.adapter;
                    ArrayList<Movie> items = activity.category.movies;
                    adapter.items.clear();
                    adapter.items.addAll(items);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public Object doInBackground(Object[] params) {
        // params is ignored; both branches run loadMovies, which picks its source from mode
        // itself.
        switch (mode) {
            case 0:
                return loadMovies();
            default:
                return loadMovies();
        }
    }

    @Override
    public void onPostExecute(Object result) {
        switch (mode) {
            case 0:
                applyResult((Boolean) result);
                break;
            default:
                applyResult((Boolean) result);
                break;
        }
    }

    public LoadMoviesTask(MovieActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
