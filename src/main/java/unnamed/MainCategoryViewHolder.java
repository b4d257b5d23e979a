/*
 * Holds the title and image views of one main category row and wires a click listener to the row.
 * The listener gets this holder, so it can reach the adapter through it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerix.iplex.MainCategoryAdapter;
import com.syrerix.iplex.R;

/**
 * Main category row of a BouquetActivity; a click selects it (ItemClickListener 1).
 */
public final class MainCategoryViewHolder extends RecyclerView.ViewHolder {
    public final MainCategoryAdapter adapter;
    public final TextView title;
    public final ImageView image;

    public MainCategoryViewHolder(MainCategoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        title = view.findViewById(R.id.text);
        image = view.findViewById(R.id.image);
        // The listener is created once per holder, not on each bind, so it must read the row's
        // position from the holder when clicked.
        view.setOnClickListener(new ItemClickListener(1, this, null));
    }
}
