/*
 * Loads the channels of LivePlayer's current category on a background thread and fills each
 * channel's EPG fields. loadChannels runs from doInBackground and writes into category.channels.
 * onPostExecute then runs on the main thread, copies that list into the activity's adapter and
 * starts playback at position 0. The stream list must parse in full for a TRUE result. A guide
 * that fails only leaves its channels without current or next programme data. In mode 0 the guide
 * comes in one request per category; in any other mode it comes in one request per channel, inside
 * the stream loop.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Base64;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.JsonUtils;
import com.syrerix.iplex.LivePlayer;
import com.syrerix.iplex.model.Category;
import com.syrerix.iplex.model.Channel;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads LivePlayer's channels with their EPG off the main thread, then fills the list and plays
 * the first channel. Mode 0 reads the provider's natives (getLiveStreams, getLiveCatEpg), any
 * other mode the Xtream player API (get_live_streams, get_short_epg per channel).
 */
public final class LoadChannelsTask extends AsyncTask {
    /**
     * The activity owns the category, adapter, list view and player that both phases use, so the
     * task must run while they exist.
     */
    public final LivePlayer activity;
    public final int mode;

    public LoadChannelsTask(LivePlayer activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Returns FALSE when there is no category, no stream answer, or a stream entry that lacks a
     * required key; otherwise TRUE, whatever happened to the guide.
     */
    public Boolean loadChannels() {
        Category category = activity.category;
        // Checked before any request, so a null category costs no network call.
        if (category == null) {
            return Boolean.valueOf(false);
        }
        switch (mode) {
            case 0: {
                String data = Global.getLiveStreams(category.id);
                if (data == null) {
                    return Boolean.valueOf(false);
                }
                try {
                    // Cleared before parsing so that the list holds only this answer's channels;
                    // an exception partway keeps the channels added before it.
                    category.channels.clear();
                    JSONArray array = new JSONArray(data);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        Channel c = new Channel();
                        // getInt and getString throw on a missing key, which fails the whole load;
                        // the icon alone is optional, so an absent or null icon is just skipped.
                        c.id = obj.getInt("id");
                        c.title = obj.getString("name");
                        if (obj.has("icon") && !obj.isNull("icon")) {
                            c.image = obj.getString("icon");
                        }
                        c.url = obj.getString("url");
                        category.channels.add(c);
                    }
                } catch (Exception e) {
                    return Boolean.valueOf(false);
                }
                // The guide is one request for the whole category; a channel it leaves out, or a
                // guide that fails, leaves the channel without EPG.
                try {
                    String epg = Global.getLiveCatEpg(category.id);
                    if (epg != null) {
                        JSONArray array = new JSONArray(epg);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            // Guide entries are matched to channels by id; an id that is not in
                            // the category is ignored.
                            Channel c = category.getChannelById(obj.getInt("id"));
                            if (c != null) {
                                // optString and optLong return an empty string and 0 for a missing
                                // key, so a sparse guide entry still sets every field.
                                c.current = obj.optString("current");
                                c.next = obj.optString("next");
                                c.desc_current = obj.optString("desc_current");
                                c.desc_next = obj.optString("desc_next");
                                c.start_current = obj.optLong("start_current");
                                c.end_current = obj.optLong("end_current");
                                c.start_next = obj.optLong("start_next");
                                c.end_next = obj.optLong("end_next");
                            }
                        }
                    }
                } catch (Exception e) {
                }
                return Boolean.valueOf(true);
            }
            default: {
                // The same prefix, holding host, user and password as query parameters, serves the
                // stream list and every guide request.
                String api = Global.xc_host + "/player_api.php?username=" + Global.xc_user + "&password=" + Global.xc_pass;
                String data = JsonUtils.getJsonString(api + "&action=get_live_streams&category_id=" + category.id);
                if (data == null) {
                    return Boolean.valueOf(false);
                }
                try {
                    category.channels.clear();
                    JSONArray array = new JSONArray(data);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        Channel c = new Channel();
                        c.id = obj.getInt("stream_id");
                        c.title = obj.getString("name");
                        if (obj.has("stream_icon") && !obj.isNull("stream_icon")) {
                            c.image = obj.getString("stream_icon");
                        }
                        // The stream URL is built from the id rather than read from the answer;
                        // for example, host H, user u, password p and id 42 give H/live/u/p/42.ts.
                        c.url = Global.xc_host + "/live/" + Global.xc_user + "/" + Global.xc_pass + "/" + c.id + ".ts";
                        // The current and next programmes are the first two listings; titles and
                        // descriptions come base64-encoded. A failed guide leaves the channel
                        // without EPG.
                        String epg = JsonUtils.getJsonString(api + "&action=get_short_epg&limit=2&stream_id=" + c.id);
                        if (epg != null) {
                            try {
                                JSONArray listings = new JSONObject(epg).optJSONArray("epg_listings");
                                // At most two listings are read: index 0 fills the current fields
                                // and index 1 the next ones, so a single listing leaves the next
                                // fields unset.
                                for (int j = 0; listings != null && j < listings.length() && j < 2; j++) {
                                    JSONObject p = listings.getJSONObject(j);
                                    // A missing title or timestamp throws here and ends this
                                    // channel's guide; fields already set from listing 0 stay when
                                    // listing 1 fails.
                                    String title = new String(Base64.decode(p.getString("title"), Base64.DEFAULT), StandardCharsets.UTF_8);
                                    // The description is read with optString, so a missing
                                    // description does not throw.
                                    String desc = new String(Base64.decode(p.optString("description"), Base64.DEFAULT), StandardCharsets.UTF_8);
                                    long start = p.getLong("start_timestamp");
                                    long end = p.getLong("stop_timestamp");
                                    if (j == 0) {
                                        c.current = title;
                                        c.desc_current = desc;
                                        c.start_current = start;
                                        c.end_current = end;
                                    } else {
                                        c.next = title;
                                        c.desc_next = desc;
                                        c.start_next = start;
                                        c.end_next = end;
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                        // The channel is added after its guide attempt, so a failed guide never
                        // drops the channel.
                        category.channels.add(c);
                    }
                    return Boolean.valueOf(true);
                } catch (Exception e) {
                    // Any failure while reading a stream entry fails the whole load, even with
                    // channels already added.
                    return Boolean.valueOf(false);
                }
            }
        }
    }

    @Override
    public Object doInBackground(Object[] params) {
        return loadChannels();
    }

    @Override
    public void onPostExecute(Object result) {
        // The list is filled only on success; LivePlayer's onCreate found it empty, so the first
        // channel is started here.
        if (((Boolean) result).booleanValue() && activity.category != null) {
            ChannelListAdapter adapter = activity.channelAdapter;
            // The adapter holds its own list, so it is cleared and refilled to mirror
            // category.channels instead of sharing it.
            adapter.channels.clear();
            adapter.channels.addAll(activity.category.channels);
            adapter.notifyDataSetChanged();
            // An empty category shows an empty list and starts nothing.
            if (!adapter.channels.isEmpty()) {
                // Selection, checked state and scroll are all set to row 0 so that the highlighted
                // row matches the channel playChannel(0) starts.
                activity.channelList.setSelection(0);
                activity.channelList.setItemChecked(0, true);
                activity.channelList.smoothScrollToPositionFromTop(0, 0, 100);
                activity.playChannel(0);
            }
        }
    }
}
