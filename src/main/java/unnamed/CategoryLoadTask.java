/*
 * AsyncTask that loads the category tree for YtChannelActivity. doInBackground fetches a JSON
 * string from Global and parses it into Category objects, each with its children, stored in the
 * activity's items list; onPostExecute then installs a new CategoryAdapter over those items on the
 * activity's categoryList.
 */
package unnamed;

import android.os.AsyncTask;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.YtChannelActivity;
import com.syrerix.iplex.model.Category;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CategoryLoadTask extends AsyncTask {
    public final YtChannelActivity activity;
    public String rawJson = null;

    public CategoryLoadTask(YtChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        this.rawJson = Global.getYoutubeCategories();
        // A null response returns FALSE before items is cleared, so the earlier items stay.
        if (this.rawJson == null) {
            return Boolean.FALSE;
        }
        try {
            // Items is cleared and refilled here on the background thread; the adapter built later
            // on the UI thread copies it.
            activity.items.clear();
            JSONArray categoriesArray = new JSONArray(this.rawJson);
            for (int i = 0; i < categoriesArray.length(); i++) {
                Category category = new Category();
                JSONObject categoryObject = categoriesArray.getJSONObject(i);
                category.id = categoryObject.getInt("id");
                category.title = categoryObject.getString("name");
                category.image = categoryObject.getString("icon");
                // Only one level of children is read; a child's own list key is not looked at.
                if (categoryObject.has("list")) {
                    JSONArray children = categoryObject.getJSONArray("list");
                    for (int j = 0; j < children.length(); j++) {
                        JSONObject childObject = children.getJSONObject(j);
                        Category child = new Category();
                        child.id = childObject.getInt("id");
                        child.title = childObject.getString("name");
                        child.image = childObject.getString("icon");
                        category.categories.add(child);
                    }
                }
                activity.items.add(category);
            }
            return Boolean.TRUE;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // Runs whatever the Boolean result, building the adapter from whatever items holds at this
        // point.
        activity.categoryList.setAdapter(new CategoryAdapter(activity, activity.items));
    }
}
