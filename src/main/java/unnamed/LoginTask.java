/*
 * Runs one of two background jobs, chosen by mode. Mode 0 fills an EpisodePlayer's serie with
 * episodes and then builds its season and episode lists. Any other mode logs in through
 * readAccount; it opens the home screen when the account is active, and otherwise shows the
 * server's message or a connection message with a retry button. readAccount and openMain are
 * static so that the restore path in LogoutTask can reuse them.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.syrerix.iplex.EpisodePlayer;
import com.syrerix.iplex.Global;
import com.syrerix.iplex.LoginActivity;
import com.syrerix.iplex.MainActivity;
import com.syrerix.iplex.R;
import com.syrerix.iplex.model.Episode;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mode 1 logs in with the activation code from a LoginActivity; mode 0 loads the episodes of an
 * EpisodePlayer's serie.
 */
public final class LoginTask extends AsyncTask {
    /**
     * Typed as Object because it holds either activity; both phases cast it by mode, so mode 0
     * needs an EpisodePlayer and any other mode a LoginActivity.
     */
    public final Object activity;
    public final int mode;

    public LoginTask(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Reads a login or restore answer into Global; true only when the account is active. No
     * answer clears Global.msg, which then reads as no connection.
     */
    public static Boolean readAccount(String data) {
        if (data == null) {
            Global.msg = null;
            return Boolean.FALSE;
        }
        try {
            JSONObject obj = new JSONObject(data);
            // The fields are assigned in order, so a missing key partway keeps the earlier ones;
            // for example, status and msg set with no token return FALSE, and that msg is then
            // shown.
            Global.status = obj.getInt("status");
            Global.msg = obj.getString("msg");
            Global.token = obj.getString("token");
            Global.expire = obj.getString("expire");
            Global.code = obj.getString("code");
            Global.bg_main = obj.getString("background");
            // Only status 1 counts as active; any other value returns FALSE with the message
            // already stored.
            return Global.status == 1;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    /**
     * Saves the active code, so the next start logs in by itself, and opens the home screen.
     */
    public static void openMain(LoginActivity loginActivity) {
        // apply writes the preference asynchronously; finish removes the login screen so that Back
        // does not return to it.
        Global.edGlobal.putString("active_code", Global.code);
        Global.edGlobal.apply();
        loginActivity.startActivity(new Intent(loginActivity, MainActivity.class));
        loginActivity.finish();
    }

    @Override
    public Object doInBackground(Object[] params) {
        switch (mode) {
            case 0:
                EpisodePlayer player = (EpisodePlayer) activity;
                String data = Global.getSerieEpisodes(player.serie.id);
                if (data == null) {
                    return Boolean.FALSE;
                }
                try {
                    // Cleared first so that a reload does not duplicate episodes.
                    player.serie.episodes.clear();
                    JSONArray jsonArray = new JSONArray(data);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        Episode episode = new Episode();
                        episode.id = obj.getInt("id");
                        episode.title = obj.getString("name");
                        // Only the icon is optional; a missing id, name, url, season or episode
                        // throws and fails the load.
                        episode.image = obj.optString("icon");
                        episode.url = obj.getString("url");
                        episode.season = obj.getInt("season");
                        episode.episode = obj.getInt("episode");
                        player.serie.episodes.add(episode);
                    }
                    return Boolean.TRUE;
                } catch (Exception e) {
                    return Boolean.FALSE;
                }
            default:
                // Any mode other than 0 takes the login path.
                return readAccount(Global.getLogin());
        }
    }

    @Override
    public void onPostExecute(Object result) {
        switch (mode) {
            case 0:
                // The same filling as EpisodePlayer does for Xtream series.
                EpisodePlayer player = (EpisodePlayer) activity;
                if ((Boolean) result) {
                    // Seasons are built from serie.episodes before the adapter gets the episodes.
                    player.loadSeasons();
                    player.episodeAdapter.items.addAll(player.serie.episodes);
                    player.episodeAdapter.notifyDataSetChanged();
                    player.episodeList.requestFocus();
                }
                break;
            default:
                LoginActivity loginActivity = (LoginActivity) activity;
                if ((Boolean) result) {
                    openMain(loginActivity);
                } else {
                    // On failure the spinner is hidden; a null Global.msg means readAccount got no
                    // answer, so the connection message is used instead.
                    loginActivity.progressBar.setVisibility(View.INVISIBLE);
                    if (Global.msg != null) {
                        loginActivity.messageView.setText(Global.msg);
                    } else {
                        loginActivity.messageView.setText(R.string.check_internet_connection);
                    }
                    loginActivity.retryButton.setVisibility(View.VISIBLE);
                    loginActivity.retryButton.requestFocus();
                }
                break;
        }
    }
}
