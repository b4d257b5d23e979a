/*
 * The caller passes the query as the only parameter; the worker thread fetches JSON through
 * Global.searchLive and parses it into the channels field, and onPostExecute on the UI thread
 * installs a new ChannelAdapter over a copy of that list. A null response or any parse failure
 * yields false and leaves the current adapter untouched.
 */
package unnamed;

import android.os.AsyncTask;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.SearchActivity;
import com.syrerix.iplex.model.Channel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs the live channel search off the UI thread and, on success, replaces the activity's list
 * adapter with the parsed results.
 */
public final class LiveSearchTask extends AsyncTask<String, Void, Boolean> {
    public final SearchActivity activity;

    public final ArrayList<Channel> channels = new ArrayList<>();

    public LiveSearchTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean doInBackground(String... params) {
        // The query is the input field's text, read on the UI thread by the caller.
        String responseJson = Global.searchLive(params[0]);
        if (responseJson != null) {
            try {
                channels.clear();
                JSONArray channelsArray = new JSONArray(responseJson);
                for (int i = 0; i < channelsArray.length(); i++) {
                    JSONObject channelObj = channelsArray.getJSONObject(i);
                    Channel channel = new Channel();
                    // id, name and url are required: a missing one throws, and the whole result is
                    // dropped, even the channels parsed before it.
                    channel.id = channelObj.getInt("id");
                    channel.title = channelObj.getString("name");
                    // icon is optional; when it is absent or JSON null, channel.image is left
                    // unset.
                    if (channelObj.has("icon") && !channelObj.isNull("icon")) {
                        channel.image = channelObj.getString("icon");
                    }
                    channel.url = channelObj.getString("url");
                    channels.add(channel);
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public void onPostExecute(Boolean isSuccess) {
        if (isSuccess) {
            ChannelAdapter adapter = new ChannelAdapter();
            adapter.channels = new ArrayList<>(channels);
            adapter.context = activity;
            activity.mainList.setAdapter(adapter);
        }
    }
}
