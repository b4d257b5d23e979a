/*
 * Adapter that shows a list of Category entries, each row with a title and an image, and marks one
 * row as selected through selectedPosition. The constructor copies the given list into its own
 * items list. Rows are inflated from item_category_2 and made focusable both by key and by touch,
 * then bound by position. Images load through Glide, which falls back to default_category when a
 * load fails.
 */
package com.syrerix.iplex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.model.Category;

import java.util.ArrayList;

import unnamed.CategoryViewHolder;

public final class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Holds the adapter's own copy of the categories. A null list passed to the constructor leaves
     * it empty, so getItemCount returns 0.
     */
    public final ArrayList<Category> items = new ArrayList<>();
    public final BouquetActivity activity;
    /**
     * Holds the position drawn as selected. It starts at 0, so the first row shows as selected on
     * bind. The selected state is only applied in onBindViewHolder, so after changing this value
     * the affected rows must be bound again before the change shows.
     */
    public int selectedPosition;

    public CategoryAdapter(BouquetActivity activity, ArrayList<Category> items) {
        this.activity = activity;
        if (items != null) this.items.addAll(items);
        selectedPosition = 0;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder item = (CategoryViewHolder) holder;
        Category category = items.get(position);
        item.title.setText(category.title);
        Glide.with(item.itemView)
                .load(category.image)
                .error(R.drawable.default_category)
                .into(item.image);
        // This is set on every bind because holders are recycled. Without it, a reused view could
        // keep the selected state of an earlier row.
        item.itemView.setSelected(selectedPosition == position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_category_2, parent, false);
        itemView.setFocusable(true);
        itemView.setFocusableInTouchMode(true);
        return new CategoryViewHolder(this, itemView);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        super.onViewAttachedToWindow(categoryHolder);
        // The returned position is discarded; only the call on categoryLayoutManager is made.
        activity.categoryLayoutManager.getPosition(categoryHolder.itemView);
    }

}
