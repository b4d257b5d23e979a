package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.model.Category;

public final class FavoriteClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final CategoryItem item;

    public FavoriteClickListener(CategoryItem category, int action) {
        this.action = action;
        this.item = category;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only action 0 toggles the favorite; every other action just closes the dialog.
        switch (this.action) {
            case 0: {
                dialog.dismiss();
                DatabaseHelper db = Global.db;
                CategoryItem item = this.item;
                // The current favorite state decides whether the category is removed or added.
                boolean favorite = db.isFavorite(item.category);
                Category category = item.category;
                RecyclerView.Adapter adapter = item.adapter;
                if (favorite) {
                    // The adapter must be a CategoryAdapter, or the cast throws.
                    CategoryAdapter categoryAdapter = (CategoryAdapter) adapter;
                    Toast.makeText(categoryAdapter.context, "Category removed from favorites", 0).show();
                    Global.db.removeFavorite(category);
                    // The adapter's list is replaced with the database's current favorites before
                    // the refresh.
                    categoryAdapter.categories = Global.db.getFavorites();
                    categoryAdapter.notifyDataSetChanged();
                } else {
                    CategoryAdapter categoryAdapter = (CategoryAdapter) adapter;
                    Toast.makeText(categoryAdapter.context, "Category added to favorites", 0).show();
                    Global.db.addFavorite(category);
                    categoryAdapter.categories = Global.db.getFavorites();
                    categoryAdapter.notifyDataSetChanged();
                }
                return;
            }
            default:
                dialog.dismiss();
                return;
        }
    }
}
