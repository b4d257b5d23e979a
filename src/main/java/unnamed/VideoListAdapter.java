/*
 * Shows a list of Video items as rows with a title and a Glide-loaded thumbnail, and wires focus
 * and click listeners on each row. There is no constructor, so videos and context must be assigned
 * before the RecyclerView asks for views or the item count.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.R;
import com.syrerix.iplex.model.Video;

import java.util.ArrayList;

public final class VideoListAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose elements are cast to Video in onBindViewHolder.
     */
    public ArrayList videos;
    public Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.yt_video_item, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder h = (VideoViewHolder) holder;

        Video currentVideo = (Video) videos.get(position);

        h.title.setText(currentVideo.name);

        // Load the thumbnail into the ImageView using Glide
        if (currentVideo.logo != null && !currentVideo.logo.isEmpty()) {
            Glide.with(h.itemView)
                    .load(currentVideo.logo)
                    .into(h.thumbnail);
        } else {
            // Clearing is needed because holders are recycled; without it, a row with no logo
            // could keep the previous item's thumbnail.
            Glide.with(h.itemView).clear(h.thumbnail);
        }

        h.itemView.setFocusable(true);
        h.itemView.setOnFocusChangeListener(new ItemFocusListener(7, this, h));

        // The click listener receives the bound Video itself rather than its position.
        h.itemView.setOnClickListener(new ItemClickListener(14, this, currentVideo));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
