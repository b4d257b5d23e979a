/*
 * Shows one item_category cell per category: title text plus a Glide image that falls back to
 * default_category. Each holder handles its own long clicks, while each bind stores the category
 * on the holder and attaches a fresh click listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.R;
import com.syrerix.iplex.model.Category;

import java.util.ArrayList;

/**
 * Row of favorite categories on the home screens; FavoriteClickListener replaces categories after
 * a toggle.
 */
public final class FavoriteCategoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList categories;

    public FavoriteCategoryAdapter(Context context, ArrayList categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CategoryItemHolder holder = new CategoryItemHolder(this, LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
        // The holder is passed as its own long-click listener, so this is set once per holder
        // rather than on every bind.
        holder.itemView.setOnLongClickListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryItemHolder item = (CategoryItemHolder) holder;
        Category category = (Category) categories.get(position);
        // Refreshed on every bind because the same holder is reused for other positions.
        item.category = category;
        item.titleView.setText(category.title);
        Glide.with(item.itemView).load(category.image).error(R.drawable.default_category).into(item.imageView);
        // A new listener per bind carries this row's category, so a recycled holder never clicks
        // through to an earlier one.
        item.itemView.setOnClickListener(new ItemClickListener(5, this, category));
    }
}
