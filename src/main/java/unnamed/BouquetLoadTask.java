/*
 * In the background, fetches the bouquet's categories through Global and parses them into the
 * activity's items list. On the main thread, it sets a new CategoryListAdapter over that list.
 */
package unnamed;

import android.os.AsyncTask;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.YtPlaylistActivity;

import org.json.JSONArray;

/**
 * Loads the categories of a YtPlaylistActivity's bouquet off the main thread, then lists them.
 */
public final class BouquetLoadTask extends AsyncTask {
    public final YtPlaylistActivity activity;

    public BouquetLoadTask(YtPlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object doInBackground(Object[] params) {
        String data = Global.getBqtCategories(String.valueOf(activity.bouquet.id));
        if (data == null) {
            return Boolean.FALSE;
        }
        try {
            // Cleared only after data arrived, so a failed fetch keeps the previous items. A parse
            // error partway through leaves a partial list.
            activity.items.clear();
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                activity.items.add(LogoutTask.readCategory(jsonArray.getJSONObject(i)));
            }
            return Boolean.TRUE;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        // Runs whatever the result. The adapter copies items, so it shows the list as it stands
        // even after a failure.
        activity.categoryList.setAdapter(new CategoryListAdapter(activity, activity.items));
    }
}
