/*
 * Holds the title and image views of one sub-category cell, looked up once per inflated view,
 * together with the adapter that binds it. The whole cell gets its click listener in the
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerix.iplex.CategoryAdapter;
import com.syrerix.iplex.R;

/**
 * Sub-category cell of a BouquetActivity; a click opens the cell's category (ItemClickListener 0).
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final CategoryAdapter adapter;
    public final TextView title;
    public final ImageView image;

    public CategoryViewHolder(CategoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        title = view.findViewById(R.id.text);
        image = view.findViewById(R.id.image);
        // The listener is set once per holder, not on every bind, so a recycled holder keeps a
        // single listener that is handed this holder.
        view.setOnClickListener(new ItemClickListener(0, this, null));
    }
}
