package unnamed;

import android.os.AsyncTask;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.YtChannelActivity;
import com.syrerix.iplex.model.Category;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads YouTube categories off the main thread and then attaches them to the activity's list.
 */
public final class CategoryLoadTask extends AsyncTask {
    public final YtChannelActivity activity;
    public String rawJson = null;

    public CategoryLoadTask(YtChannelActivity ytChannelActivity) {
        this.activity = ytChannelActivity;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        String[] strArr = (String[]) objArr;
        this.rawJson = Global.getYoutubeCategories();
        YtChannelActivity ytChannelActivity = this.activity;
        // A null response returns FALSE and leaves the current items as they are.
        if (this.rawJson == null) {
            return Boolean.FALSE;
        }
        try {
            // Items are cleared from the background thread before parsing, so a parse failure
            // leaves a partial list.
            ytChannelActivity.items.clear();
            JSONArray jSONArray = new JSONArray(this.rawJson);
            for (int i = 0; i < jSONArray.length(); i++) {
                Category category = new Category();
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                category.id = jSONObject.getInt("id");
                category.title = jSONObject.getString("name");
                category.image = jSONObject.getString("icon");
                // Subcategories are optional; each needs id, name and icon, or the whole load
                // fails.
                if (jSONObject.has("list")) {
                    JSONArray jSONArray2 = jSONObject.getJSONArray("list");
                    for (int j = 0; j < jSONArray2.length(); j++) {
                        JSONObject jSONObject2 = jSONArray2.getJSONObject(j);
                        Category category2 = new Category();
                        category2.id = jSONObject2.getInt("id");
                        category2.title = jSONObject2.getString("name");
                        category2.image = jSONObject2.getString("icon");
                        category.categories.add(category2);
                    }
                }
                ytChannelActivity.items.add(category);
            }
            return Boolean.TRUE;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        Boolean bool = (Boolean) obj;
        YtChannelActivity ytChannelActivity = this.activity;
        // The adapter is set even on failure and copies whatever is in items at that point.
        ytChannelActivity.categoryList.setAdapter(new CategoryAdapter(ytChannelActivity, ytChannelActivity.items));
    }
}
