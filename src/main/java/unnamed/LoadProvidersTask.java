/*
 * Fetches the provider list in the background and rebuilds Global.providers from it, then mirrors
 * that list into the activity's adapter on the main thread. A failed fetch or parse leaves the
 * adapter showing what it had.
 */
package unnamed;

import android.os.AsyncTask;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.ProviderActivity;
import com.syrerix.iplex.model.Provider;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the provider directory off the main thread into Global.providers, then shows it in the
 * activity's list.
 */
public final class LoadProvidersTask extends AsyncTask {
    public final ProviderActivity activity;

    public LoadProvidersTask(ProviderActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object doInBackground(Object[] params) {
        // With no answer, Global.providers is left as it was.
        String data = Global.getProviders();
        if (data == null) {
            return Boolean.FALSE;
        }
        try {
            // Every field is read with getX, so one entry lacking a key such as logo or back
            // throws and fails the whole load, with the providers parsed before it kept.
            Global.providers.clear();
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                Provider provider = new Provider();
                provider.id = obj.getInt("id");
                provider.title = obj.getString("name");
                provider.url = obj.getString("url");
                provider.logo = obj.getString("logo");
                provider.back = obj.getString("back");
                provider.type = obj.getInt("type");
                Global.providers.add(provider);
            }
            return Boolean.TRUE;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        // The click listener reads Global.providers by the row's position, so both lists hold the
        // same items.
        if ((Boolean) result) {
            // Only a successful load replaces the adapter's list; after a failure it keeps its
            // previous rows.
            activity.adapter.providers.clear();
            activity.adapter.providers.addAll(Global.providers);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
