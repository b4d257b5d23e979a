package unnamed;

import android.os.AsyncTask;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.JsonUtils;
import com.syrerix.iplex.MenuActivity;
import com.syrerix.iplex.model.Category;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the Xtream categories of a MenuActivity's bouquet (live, movies or series by its place in
 * Global.bouquets) off the main thread, then fills the menu carousel.
 */
public final class MenuLoadTask extends AsyncTask {
    public final MenuActivity activity;
    /**
     * Filled on the worker thread; merged into the activity's list only on the main thread in
     * onPostExecute.
     */
    public final ArrayList<Category> categories = new ArrayList<>();

    public MenuLoadTask(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // The bouquet came through an intent, so it is a copy: it is matched by id.
        int id = activity.bouquet.id;
        // Any bouquet that is neither the movies nor the series one loads as live; type 1, 2 or 3
        // is stored on each category.
        String action = "get_live_categories";
        int type = 1;
        if (id == Global.bouquets.get(Global.BQT_MOVIES).id) {
            action = "get_vod_categories";
            type = 2;
        } else if (id == Global.bouquets.get(Global.BQT_SERIES).id) {
            action = "get_series_categories";
            type = 3;
        }
        String data = JsonUtils.getJsonString(Global.xc_host + "/player_api.php?username=" + Global.xc_user + "&password=" + Global.xc_pass + "&action=" + action);
        if (data == null) {
            return Boolean.FALSE;
        }
        try {
            // A malformed entry fails the whole load, and onPostExecute then adds none of the
            // categories read.
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                Category category = new Category();
                // category_id is a string in the Xtream API; getInt reads it as a number.
                category.id = obj.getInt("category_id");
                category.title = obj.getString("category_name");
                category.type = type;
                categories.add(category);
            }
            return Boolean.TRUE;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // A failed or empty answer leaves the menu as it was; categories are appended to any
        // already there, not replacing them.
        if ((Boolean) result && !categories.isEmpty()) {
            activity.categories.addAll(categories);
            MenuActivity.viewPager.setAdapter(new CategoryPagerAdapter(activity, 0));
            MenuActivity.viewPager.requestFocus();
        }
    }
}
