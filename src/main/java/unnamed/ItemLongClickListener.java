package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.MenuActivity;
import com.syrerix.iplex.SubMenuActivity;
import com.syrerix.iplex.model.Category;
import com.syrerix.iplex.model.Channel;
import com.syrerix.iplex.model.Movie;
import com.syrerix.iplex.model.Serie;

/**
 * Long-press handler whose kind selects both the adapter type that owner is cast to and the object
 * toggled. Kinds 0 and 6 toggle a category's main menu entry, and kinds 1 to 5 toggle a movie,
 * channel or serie favorite.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {

    public final int kind;
    public final Object owner;
    public final int index;

    public ItemLongClickListener(Object owner, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                // Kind 0 expects the adapter's activity to be a MenuActivity; the default branch
                // expects a SubMenuActivity.
                Category catmain = (Category) ((MenuActivity) ((CategoryPagerAdapter) owner).activity).categories.get(index);
                AlertDialog.Builder alertDialogmain = new AlertDialog.Builder((MenuActivity) ((CategoryPagerAdapter) owner).activity);
                alertDialogmain.setCancelable(true);
                // The title mirrors the current database state, so the Yes action toggles
                // membership in whichever direction applies.
                if (Global.db.isCategoryFavorite(catmain)) {
                    alertDialogmain.setTitle("Remove from MainMenu");
                } else
                    alertDialogmain.setTitle("Add to Main Menu");
                // The same code is passed to the confirm and cancel listeners so each can tell
                // which item type it is handling.
                alertDialogmain.setPositiveButton("Yes", new ConfirmActionListener(this, catmain, 0));

                alertDialogmain.setNegativeButton("Cancel", new CancelActionListener(0));
                alertDialogmain.show();
                // Returning true consumes the long press, so no click event follows.
                return true;
            case 1:
                Movie item = (Movie) ((MovieAdapter) owner).items.get(index);
                AlertDialog.Builder adb = new AlertDialog.Builder(((MovieAdapter) owner).activity);
                // Unlike the category dialogs, the favorite dialogs cannot be dismissed by tapping
                // outside them.
                adb.setCancelable(false);
                if (Global.db.isMovieFavorite(item)) {
                    adb.setTitle("Remove from favorites");
                } else
                    adb.setTitle("Add to favorites");
                adb.setPositiveButton("Yes", new ConfirmActionListener(this, item, 1));

                adb.setNegativeButton("Cancel", new CancelActionListener(1));
                adb.show();
                return true;
            case 2:
                Channel channel = (Channel) ((ChannelAdapter) owner).channels.get(index);
                AlertDialog.Builder adhb = new AlertDialog.Builder(((ChannelAdapter) owner).context);
                adhb.setCancelable(false);
                if (Global.db.isChannelFavorite(channel)) {
                    adhb.setTitle("Remove from favorites");
                } else
                    adhb.setTitle("Add to favorites");
                adhb.setPositiveButton("Yes", new ConfirmActionListener(this, channel, 2));

                adhb.setNegativeButton("Cancel", new CancelActionListener(2));
                adhb.show();
                return true;
            case 3:
                Movie moviem = (Movie) ((MovieSearchAdapter) owner).movies.get(index);
                AlertDialog.Builder alertm = new AlertDialog.Builder(((MovieSearchAdapter) owner).context);
                alertm.setCancelable(false);
                if (Global.db.isMovieFavorite(moviem)) {
                    alertm.setTitle("Remove from favorites");
                } else
                    alertm.setTitle("Add to favorites");
                alertm.setPositiveButton("Yes", new ConfirmActionListener(this, moviem, 3));

                alertm.setNegativeButton("Cancel", new CancelActionListener(3));
                alertm.show();
                return true;
            case 4:
                Serie itemm = (Serie) ((SerieAdapter) owner).items.get(index);
                AlertDialog.Builder adbm = new AlertDialog.Builder(((SerieAdapter) owner).activity);
                adbm.setCancelable(false);
                if (Global.db.isSeriesFavorite(itemm)) {
                    adbm.setTitle("Remove from favorites");
                } else
                    adbm.setTitle("Add to favorites");
                adbm.setPositiveButton("Yes", new ConfirmActionListener(this, itemm, 4));

                adbm.setNegativeButton("Cancel", new CancelActionListener(4));
                adbm.show();
                return true;
            case 5:
                Serie series = (Serie) ((SerieSearchAdapter) owner).series.get(index);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(((SerieSearchAdapter) owner).context);
                alertDialog.setCancelable(false);
                if (Global.db.isSeriesFavorite(series)) {
                    alertDialog.setTitle("Remove from favorites");
                } else
                    alertDialog.setTitle("Add to favorites");
                alertDialog.setPositiveButton("Yes", new ConfirmActionListener(this, series, 5));

                alertDialog.setNegativeButton("Cancel", new CancelActionListener(5));
                alertDialog.show();
                return true;
            default:
                // Every kind above 5 ends up here and receives confirm code 6.
                Category cat = (Category) ((SubMenuActivity) ((CategoryPagerAdapter) owner).activity).categories.get(index);
                AlertDialog.Builder alertDialog2 = new AlertDialog.Builder((SubMenuActivity) ((CategoryPagerAdapter) owner).activity);
                alertDialog2.setCancelable(true);
                if (Global.db.isCategoryFavorite(cat)) {
                    alertDialog2.setTitle("Remove from Main Menu");
                } else
                    alertDialog2.setTitle("Add to Main Menu");
                alertDialog2.setPositiveButton("Yes", new ConfirmActionListener(this, cat, 6));

                alertDialog2.setNegativeButton("Cancel", new CancelActionListener(6));
                alertDialog2.show();
                return true;
        }
    }
}
