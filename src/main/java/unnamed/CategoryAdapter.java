/*
 * RecyclerView adapter that shows Category items for YtChannelActivity as image-and-title cards.
 * The constructor copies the given list's elements into its own ArrayList, so later changes to the
 * caller's list are not seen, and a null list gives an empty adapter. onCreateViewHolder inflates
 * the item layout, looks up the title and image views and sets up focus; onBindViewHolder fills
 * them for a position, loads the image with Glide and attaches a click listener carrying that
 * category.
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
import com.syrerix.iplex.YtChannelActivity;
import com.syrerix.iplex.model.Category;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final YtChannelActivity activity;
    public final ArrayList categories = new ArrayList();

    public CategoryAdapter(YtChannelActivity ytChannelActivity, ArrayList arrayList) {
        this.activity = ytChannelActivity;
        if (arrayList != null) {
            this.categories.addAll(arrayList);
        }
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds only because onCreateViewHolder always builds an ImageTextViewHolder.
        ImageTextViewHolder categoryHolder = (ImageTextViewHolder) viewHolder;
        Category category = (Category) this.categories.get(position);
        categoryHolder.titleView.setText(category.title);
        Glide.with(categoryHolder.itemView).load(category.image).into(categoryHolder.imageView);
        // A new listener is attached on each bind, so it refers to the category now shown at this
        // position.
        categoryHolder.itemView.setOnClickListener(new ItemClickListener(12, this, category));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View viewInflate = LayoutInflater.from(this.activity).inflate(R.layout.yt_channel_item, viewGroup, false);
        // Both focus flags let the card take focus, which the ItemFocusListener set below reacts
        // to.
        viewInflate.setFocusable(true);
        viewInflate.setFocusableInTouchMode(true);
        ImageTextViewHolder categoryHolder = new ImageTextViewHolder(viewInflate);
        categoryHolder.titleView = (TextView) viewInflate.findViewById(R.id.video_name);
        categoryHolder.imageView = (ImageView) viewInflate.findViewById(R.id.video_logo);
        // Clipping to the outline makes the image and the card follow their backgrounds' outline
        // shape.
        categoryHolder.imageView.setClipToOutline(true);
        viewInflate.setClipToOutline(true);
        viewInflate.setOnFocusChangeListener(new ItemFocusListener(5, categoryHolder, this));
        return categoryHolder;
    }
}
