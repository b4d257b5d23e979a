package unnamed;

import android.os.AsyncTask;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.JsonUtils;
import com.syrerix.iplex.MovieDetailsActivity;
import com.syrerix.iplex.model.Movie;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Completes the movie of MovieDetailsActivity off the main thread, then shows it again: mode 1
 * through the provider's native call, mode 0 through the Xtream player API.
 */
public final class MovieInfoTask extends AsyncTask {
    public final MovieDetailsActivity activity;
    public final int mode;

    public MovieInfoTask(MovieDetailsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * The value at key, or old when it is missing, null or empty, so a sparse answer keeps what
     * the list gave.
     */
    static String text(JSONObject obj, String key, String old) throws JSONException {
        // A key that is missing, JSON null or an empty string keeps old. For example, "year": ""
        // with old "2001" gives "2001", and "year": "2010" gives "2010".
        return obj.has(key) && !obj.isNull(key) && !obj.getString(key).isEmpty() ? obj.getString(key) : old;
    }

    public Boolean loadDetails() {
        Movie movie = activity.movie;
        // Only mode 1 uses the provider call. Every other mode, not just 0, builds the Xtream URL.
        String data = mode == 1 ? Global.getMovieDetails(movie.id)
                : JsonUtils.getJsonString(Global.xc_host + "/player_api.php?username=" + Global.xc_user + "&password=" + Global.xc_pass + "&action=get_vod_info&vod_id=" + movie.id);
        // Returning false leaves the screen as it is, because onPostExecute only redraws on true.
        if (data == null) {
            return Boolean.valueOf(false);
        }
        try {
            JSONObject obj = new JSONObject(data);
            if (mode == 1) {
                movie.image = text(obj, "icon", movie.image);
                movie.background = text(obj, "background", movie.background);
            } else {
                // If "info" is missing or is not an object, this throws and the task returns
                // false. The movie is changed in place, so fields set before a throw stay changed.
                obj = obj.getJSONObject("info");
                movie.image = text(obj, "movie_image", movie.image);
                // Xtream lists the backdrops; the first one is the screen's background.
                JSONArray backdrops = obj.optJSONArray("backdrop_path");
                if (backdrops != null && backdrops.length() > 0) {
                    movie.background = backdrops.getString(0);
                }
            }
            movie.genre = text(obj, "genre", movie.genre);
            movie.year = text(obj, "year", movie.year);
            movie.director = text(obj, "director", movie.director);
            movie.cast = text(obj, "cast", movie.cast);
            movie.plot = text(obj, "plot", movie.plot);
            // null as the default means that a missing or empty rating keeps the earlier rating.
            String rating = text(obj, "rating", null);
            if (rating != null) {
                // A rating such as "7.5" gives 7.5. A rating that is not a number throws, so the
                // task returns false after the earlier fields were already updated.
                movie.rating = Double.valueOf(rating);
            }
            return Boolean.valueOf(true);
        } catch (Exception e) {
            return Boolean.valueOf(false);
        }
    }

    @Override
    public Object doInBackground(Object[] params) {
        return loadDetails();
    }

    @Override
    public void onPostExecute(Object result) {
        // loadDetails returns Boolean.valueOf on every path, so result is never null here.
        if (((Boolean) result).booleanValue()) {
            activity.showMovie();
        }
    }
}
