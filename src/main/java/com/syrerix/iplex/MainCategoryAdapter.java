/*
 * Binds each Category of a BouquetActivity's list to a MainCategoryViewHolder, which receives this
 * adapter, and marks the row at selectedPosition as selected. The callback defaults to the owning
 * activity, whose onItemSelected swaps the sub-category grid. selectedPosition starts at 0,
 * matching the first selection BouquetActivity makes after loading.
 */
package com.syrerix.iplex;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.model.Category;

import java.util.ArrayList;

import unnamed.MainCategoryViewHolder;

/**
 * List of a BouquetActivity's main categories, which keeps one highlighted position and tells the
 * callback when a click moves it.
 */
public final class MainCategoryAdapter extends RecyclerView.Adapter {

    public interface Callback {
        void onItemSelected(int position);
    }

    /**
     * This is the activity's own list, not a copy, so entries added there show here once the
     * adapter is notified.
     */
    public final ArrayList<Category> items;
    public final BouquetActivity activity;
    public Callback callback;
    public int selectedPosition;

    public MainCategoryAdapter(BouquetActivity activity, ArrayList<Category> items) {
        this.activity = activity;
        this.items = items;
        this.callback = activity;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MainCategoryViewHolder item = (MainCategoryViewHolder) holder;
        Category category = items.get(position);
        item.title.setText(category.title);
        Glide.with(item.itemView).load(category.image).error(R.drawable.default_category).into(item.image);
        // Only the row whose position equals selectedPosition is selected. Moving the selection
        // needs both the old and the new rows rebound to update their state.
        item.itemView.setSelected(selectedPosition == position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainCategoryViewHolder(this, LayoutInflater.from(activity).inflate(R.layout.item_category, parent, false));
    }
}
