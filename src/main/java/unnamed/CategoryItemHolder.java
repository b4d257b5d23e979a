/*
 * Keeps its adapter and the category of its row. A long press reads the favorite state from
 * Global.db to title a dialog, then gives both buttons a FavoriteClickListener on this holder:
 * kind 0 for "Yes" and 1 for "Cancel".
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.R;
import com.syrerix.iplex.model.Category;

/**
 * Row of the home screens' category lists (BouquetAdapter, FavoriteCategoryAdapter). category is
 * set on each bind; a long press asks whether to toggle it in the favorites.
 */
public final class CategoryItemHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
    public final RecyclerView.Adapter adapter;
    public final TextView titleView;
    public final ImageView imageView;
    public Category category;

    public CategoryItemHolder(RecyclerView.Adapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        titleView = view.findViewById(R.id.text);
        imageView = view.findViewById(R.id.image);
    }

    @Override
    public final boolean onLongClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setCancelable(true);
        // The title reflects the category's current favorite state, so category must have been set
        // by a bind before any long press.
        if (Global.db.isCategoryFavorite(category)) {
            builder.setTitle("Remove from favorites");
        } else
            builder.setTitle("Add to favorites");
        builder.setPositiveButton("Yes", new FavoriteClickListener(this, 0));
        builder.setNegativeButton("Cancel", new FavoriteClickListener(this, 1));
        builder.show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
