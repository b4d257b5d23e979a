/*
 * Binds the categories MainActivity puts in items to CategoryItemHolder rows. Each bind records
 * the category on the holder so its long press acts on it, and attaches an ItemClickListener of
 * kind 4. Both fields must be set before the adapter is attached, since getItemCount and
 * onCreateViewHolder use them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.MainActivity;
import com.syrerix.iplex.R;
import com.syrerix.iplex.model.Category;

import java.util.ArrayList;

/**
 * The home screen's row of main menu categories; items and activity are set by MainActivity.
 */
public final class BouquetAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public MainActivity activity;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryItemHolder(this, LayoutInflater.from(activity).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryItemHolder item = (CategoryItemHolder) holder;
        Category category = (Category) items.get(position);
        item.category = category;
        item.titleView.setText(category.title);
        Glide.with(item.itemView).load(category.image).error(R.drawable.default_category).into(item.imageView);
        // A new listener on every bind, so a recycled row always acts on the category it now
        // shows.
        item.itemView.setOnClickListener(new ItemClickListener(4, this, category));
    }
}
