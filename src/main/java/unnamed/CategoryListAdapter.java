/*
 * Copies the activity's categories when built, so later changes to the activity's list appear only
 * in a new adapter, such as the one BouquetLoadTask sets after each load. Rows inflate
 * yt_channel_item and are made focusable. Each bind sets the title and image and an
 * ItemClickListener of kind 13 for that category.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.R;
import com.syrerix.iplex.YtPlaylistActivity;
import com.syrerix.iplex.model.Category;

import java.util.ArrayList;

/**
 * The playlist grid of YtPlaylistActivity; a click opens the playlist's videos.
 */
public final class CategoryListAdapter extends RecyclerView.Adapter {
    public final YtPlaylistActivity activity;
    public final ArrayList<Category> categories = new ArrayList<>();

    public CategoryListAdapter(YtPlaylistActivity activity, ArrayList<Category> categories) {
        this.activity = activity;
        // A copy, so clearing the activity's list during a later load leaves this adapter's rows
        // unchanged.
        this.categories.addAll(categories);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.yt_channel_item, parent, false);
        view.setFocusable(true);
        // Focusable in touch mode too, so rows can take focus whether reached by D-pad or by
        // touch.
        view.setFocusableInTouchMode(true);
        ImageTextViewHolder holder = new ImageTextViewHolder(view);
        holder.titleView = (TextView) view.findViewById(R.id.video_name);
        holder.imageView = (ImageView) view.findViewById(R.id.video_logo);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageTextViewHolder holder = (ImageTextViewHolder) viewHolder;
        Category category = categories.get(position);
        holder.titleView.setText(category.title);
        // No error image is set here, unlike the other category lists.
        Glide.with(holder.itemView).load(category.image).into(holder.imageView);
        // A fresh listener each bind keeps a recycled row tied to its current category.
        holder.itemView.setOnClickListener(new ItemClickListener(13, this, category));
    }
}
