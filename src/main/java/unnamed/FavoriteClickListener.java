/*
 * Handles a dialog button for a category row. The action given at construction decides whether to
 * toggle the category's favorite state in Global.db or only to close the dialog. The holder
 * supplies both the category and the adapter. After a change, the adapter's whole list is reloaded
 * from the database and redrawn.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.model.Category;

/**
 * Dialog handler. Action 0 toggles the holder's category in and out of the favorites database and
 * then reloads the adapter's list. Any other action only dismisses the dialog.
 */
public final class FavoriteClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final CategoryItemHolder item;

    public FavoriteClickListener(CategoryItemHolder item, int action) {
        this.action = action;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so whichever button was pressed, only the action fixed at
        // construction picks the branch.
        switch (this.action) {
            case 0: {
                // The dialog closes before any database work, so it is gone even if that work
                // throws.
                dialog.dismiss();
                FavoritesDatabase db = Global.db;
                // The database's current answer, not the adapter's list, decides whether this
                // click removes or adds the category.
                boolean favorite = db.isCategoryFavorite(item.category);
                Category category = item.category;
                RecyclerView.Adapter adapter = item.adapter;
                if (favorite) {
                    // The adapter must be a FavoriteCategoryAdapter, or the cast throws.
                    FavoriteCategoryAdapter categoryAdapter = (FavoriteCategoryAdapter) adapter;
                    Toast.makeText(categoryAdapter.context, "Category removed from favorites", Toast.LENGTH_SHORT).show();
                    Global.db.deleteCategory(category);
                    // The list is replaced by a fresh query instead of being edited in place, so
                    // after the delete it mirrors the database exactly.
                    categoryAdapter.categories = Global.db.getCategories();
                    categoryAdapter.notifyDataSetChanged();
                } else {
                    FavoriteCategoryAdapter categoryAdapter = (FavoriteCategoryAdapter) adapter;
                    Toast.makeText(categoryAdapter.context, "Category added to favorites", Toast.LENGTH_SHORT).show();
                    Global.db.insertCategory(category);
                    categoryAdapter.categories = Global.db.getCategories();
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
