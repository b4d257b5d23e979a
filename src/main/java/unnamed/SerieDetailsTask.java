/*
 * Fetches a serie's details on a background thread and writes them into the activity's Serie
 * object. It then calls bindDetails on the main thread, but only when parsing succeeded. Mode 1
 * asks Global for the details JSON; any other mode requests get_series_info built from Global's
 * host and credentials. Text fields go through MovieInfoTask.text with the current value as
 * fallback, so missing keys keep what the serie already had. Any exception, a missing required key
 * included, yields false and no rebind, though fields written before the failure stay changed.
 */
package unnamed;

import android.os.AsyncTask;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.JsonUtils;
import com.syrerix.iplex.SerieDetailsActivity;
import com.syrerix.iplex.model.Episode;
import com.syrerix.iplex.model.Serie;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Completes the serie of SerieDetailsActivity off the main thread, then binds it again: mode 1
 * through the provider's native call, mode 0 through the Xtream player API, which also gives the
 * episodes that EpisodePlayer takes from the serie for Xtream providers.
 */
public final class SerieDetailsTask extends AsyncTask {
    public final SerieDetailsActivity activity;
    public final int mode;

    public SerieDetailsTask(SerieDetailsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Mutates activity.serie in place from the background thread. Only the later onPostExecute
     * tells the activity that the fields are complete.
     */
    public Boolean loadDetails() {
        Serie serie = activity.serie;
        String data = mode == 1 ? Global.getSerieDetails(serie.id)
                : JsonUtils.getJsonString(Global.xc_host + "/player_api.php?username=" + Global.xc_user + "&password=" + Global.xc_pass + "&action=get_series_info&series_id=" + serie.id);
        // A null response from either source ends here, before any field is touched, and the
        // screen is not rebound.
        if (data == null) {
            return Boolean.valueOf(false);
        }
        try {
            JSONObject obj = new JSONObject(data);
            // The mode 1 response is read at its top level, while the other branch replaces info
            // with the nested "info" object.
            JSONObject info = obj;
            if (mode == 1) {
                serie.image = MovieInfoTask.text(info, "icon", serie.image);
                serie.background = MovieInfoTask.text(info, "background", serie.background);
            } else {
                info = obj.getJSONObject("info");
                serie.image = MovieInfoTask.text(info, "cover", serie.image);
                JSONArray backdrops = info.optJSONArray("backdrop_path");
                // Only the first backdrop is used. A missing or empty array keeps the existing
                // background.
                if (backdrops != null && backdrops.length() > 0) {
                    serie.background = backdrops.getString(0);
                }
            }
            serie.genre = MovieInfoTask.text(info, "genre", serie.genre);
            serie.year = MovieInfoTask.text(info, "year", serie.year);
            serie.director = MovieInfoTask.text(info, "director", serie.director);
            serie.cast = MovieInfoTask.text(info, "cast", serie.cast);
            serie.plot = MovieInfoTask.text(info, "plot", serie.plot);
            // A null fallback lets a missing rating leave serie.rating untouched. A non-numeric
            // string throws NumberFormatException, which the catch turns into false.
            String rating = MovieInfoTask.text(info, "rating", null);
            if (rating != null) {
                serie.rating = Double.valueOf(rating);
            }
            if (mode == 0) {
                // Episodes come grouped by season, each playable at
                // host/series/user/pass/<id>.<extension> unless it has a direct source.
                serie.episodes.clear();
                // The cleared list is refilled season by season, in the order keys() yields them.
                // A failure partway leaves only the episodes parsed so far.
                JSONObject seasons = obj.getJSONObject("episodes");
                for (Iterator<String> keys = seasons.keys(); keys.hasNext(); ) {
                    JSONArray list = seasons.getJSONArray(keys.next());
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject e = list.getJSONObject(i);
                        Episode episode = new Episode();
                        episode.id = e.getInt("id");
                        episode.title = e.getString("title");
                        episode.season = e.getInt("season");
                        episode.episode = e.getInt("episode_num");
                        String source = MovieInfoTask.text(e, "direct_source", null);
                        // Example without a direct source: host h, user u, pass p, id 42 and
                        // extension mkv give h/series/u/p/42.mkv.
                        episode.url = source != null ? source : Global.xc_host + "/series/" + Global.xc_user + "/" + Global.xc_pass + "/" + episode.id + "." + e.getString("container_extension");
                        JSONObject episodeInfo = e.optJSONObject("info");
                        if (episodeInfo != null) {
                            episode.image = MovieInfoTask.text(episodeInfo, "movie_image", null);
                        }
                        serie.episodes.add(episode);
                    }
                }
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
        // On failure nothing is called, so the screen keeps its earlier binding and shows no
        // error.
        if (((Boolean) result).booleanValue()) {
            activity.bindDetails();
        }
    }
}
