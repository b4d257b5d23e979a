/*
 * Fetches a JSON array of videos for the activity's category on a background thread and replaces
 * the category's video list with the parsed entries. It reports the outcome as a Boolean. On the
 * UI thread, a TRUE result puts a new VideoListAdapter on the activity's grid. A missing category,
 * a null response or any parse error yields FALSE, and the grid is left as it was.
 */
package unnamed;

import android.os.AsyncTask;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.YtVideosActivity;
import com.syrerix.iplex.model.Video;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class YoutubeVideosLoadTask extends AsyncTask {
    public final YtVideosActivity activity;

    public YoutubeVideosLoadTask(YtVideosActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        if (this.activity.category == null) {
            return Boolean.FALSE;
        }
        String youtubeStreams = Global.getYoutubeStreams(this.activity.category.id);
        if (youtubeStreams == null) {
            return Boolean.FALSE;
        }
        try {
            // The list is cleared before parsing, so a failure on a later entry leaves only the
            // earlier entries and returns FALSE.
            this.activity.category.videos.clear();
            JSONArray jsonArray = new JSONArray(youtubeStreams);
            int i = 0;
            // Calls length() on each pass; an empty array gives an empty list and still returns
            // TRUE.
            while (i < jsonArray.length()) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Video video = new Video();
                // A missing name or link makes getString throw JSONException, which ends the whole
                // load with FALSE.
                video.name = jsonObject.getString("name");
                video.link = jsonObject.getString("link");
                // A link of the watch-page prefix followed by abc123 gives the id abc123; a link
                // without that prefix is kept whole as the id.
                video.id = video.link.replace("https://www.youtube.com/watch?v=", "");
                if (jsonObject.has("logo")) {
                    video.logo = jsonObject.getString("logo");
                } else {
                    // Without a logo key, the thumbnail address is built from the id.
                    video.logo = "https://i3.ytimg.com/vi/" + video.id + "/hqdefault.jpg";
                }
                this.activity.category.videos.add(video);
                i++;
            }
            return Boolean.TRUE;
        } catch (Exception ignored) {
            return Boolean.FALSE;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        // A TRUE result with a category that has since become null shows nothing.
        if ((Boolean) result) {
            YtVideosActivity ytVideosActivity = this.activity;
            if (ytVideosActivity.category != null) {
                ArrayList<Video> videos = ytVideosActivity.category.videos;
                VideoListAdapter adapter = new VideoListAdapter();
                // The videos are copied into a new list, so later changes to category.videos do
                // not reach this adapter.
                adapter.videos = new ArrayList<>();
                if (videos != null) {
                    adapter.videos.addAll(videos);
                }
                adapter.context = ytVideosActivity;
                // Replaces any adapter the grid had before.
                ytVideosActivity.videoGrid.setAdapter(adapter);
            }
        }
    }
}
