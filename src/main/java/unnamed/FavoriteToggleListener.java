package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.syrerix.iplex.Global;

/**
 * Dialog handler. Kind 0 toggles the holder's category in and out of the favorites database and
 * then reloads the adapter's list. Any other kind only dismisses the dialog.
 */
public final class FavoriteToggleListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final CategoryItemHolder holder;

    public FavoriteToggleListener(CategoryItemHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                // The current favorite state decides the direction of the toggle. The adapter's
                // list is reloaded from the database rather than patched in place.
                if (Global.db.isCategoryFavorite(this.holder.category)) {
                    FavoriteCategoryAdapter adapter = (FavoriteCategoryAdapter) this.holder.adapter;
                    Toast.makeText(adapter.context, "Category removed from favorites", Toast.LENGTH_SHORT).show();
                    Global.db.deleteCategory(this.holder.category);
                    adapter.categories = Global.db.getCategories();
                    adapter.notifyDataSetChanged();
                    return;
                }
                FavoriteCategoryAdapter adapter = (FavoriteCategoryAdapter) this.holder.adapter;
                Toast.makeText(adapter.context, "Category added to favorites", Toast.LENGTH_SHORT).show();
                Global.db.insertCategory(this.holder.category);
                adapter.categories = Global.db.getCategories();
                adapter.notifyDataSetChanged();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
