/*
 * Handles a long press on a list or pager item by asking the user to confirm adding or removing
 * that item as a favorite. The kind field decides how owner is cast and which list the index is
 * read from. Kind 0 and any unlisted kind read categories from a CategoryPagerAdapter's activity,
 * while kinds 1 to 5 read movies, channels or series from their adapters. Each branch checks
 * Global.db for the item's current favorite state to pick the title. It then hands the item to a
 * ConfirmActionListener and the kind to a CancelActionListener before showing the dialog.
 */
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

public final class ItemLongClickListener implements View.OnLongClickListener {

    /**
     * Chooses the branch in onLongClick; it must match the owner's real adapter type, or the cast
     * there throws ClassCastException.
     */
    public final int kind;
    /**
     * Adapter whose list supplies the item and whose activity or context hosts the dialog; its
     * type varies with kind.
     */
    public final Object owner;
    /**
     * Position in the owner's list; it must be within that list's bounds, or get throws.
     */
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
                // Kind 0 expects the pager adapter's activity to be a MenuActivity, while the
                // default branch expects a SubMenuActivity from the same adapter class.
                Category menuCategory = (Category) ((MenuActivity) ((CategoryPagerAdapter) owner).activity).categories.get(index);
                AlertDialog.Builder menuDialog = new AlertDialog.Builder((MenuActivity) ((CategoryPagerAdapter) owner).activity);
                // Category dialogs can be dismissed with back or an outside touch; the movie,
                // channel and series dialogs below set cancelable to false and close only through
                // a button.
                menuDialog.setCancelable(true);
                // The title reflects only the state read at this moment; acting on Yes is left to
                // ConfirmActionListener, which receives the item and kind.
                if (Global.db.isCategoryFavorite(menuCategory)) {
                    menuDialog.setTitle("Remove from MainMenu");
                } else
                    menuDialog.setTitle("Add to Main Menu");
                menuDialog.setPositiveButton("Yes", new ConfirmActionListener(this, menuCategory, 0));

                menuDialog.setNegativeButton("Cancel", new CancelActionListener(0));
                menuDialog.show();
                // Returning true marks the long press as handled by this listener.
                return true;
            case 1:
                // Kinds 1 and 4 read an items list and build the dialog on the adapter's activity;
                // kinds 2, 3 and 5 read channels, movies or series and use the adapter's context.
                Movie movie = (Movie) ((MovieAdapter) owner).items.get(index);
                AlertDialog.Builder movieDialog = new AlertDialog.Builder(((MovieAdapter) owner).activity);
                movieDialog.setCancelable(false);
                if (Global.db.isMovieFavorite(movie)) {
                    movieDialog.setTitle("Remove from favorites");
                } else
                    movieDialog.setTitle("Add to favorites");
                movieDialog.setPositiveButton("Yes", new ConfirmActionListener(this, movie, 1));

                movieDialog.setNegativeButton("Cancel", new CancelActionListener(1));
                movieDialog.show();
                return true;
            case 2:
                Channel channel = (Channel) ((ChannelAdapter) owner).channels.get(index);
                AlertDialog.Builder channelDialog = new AlertDialog.Builder(((ChannelAdapter) owner).context);
                channelDialog.setCancelable(false);
                if (Global.db.isChannelFavorite(channel)) {
                    channelDialog.setTitle("Remove from favorites");
                } else
                    channelDialog.setTitle("Add to favorites");
                channelDialog.setPositiveButton("Yes", new ConfirmActionListener(this, channel, 2));

                channelDialog.setNegativeButton("Cancel", new CancelActionListener(2));
                channelDialog.show();
                return true;
            case 3:
                // Same favorite check as kind 1, but the movie comes from the search adapter's
                // movies list.
                Movie searchMovie = (Movie) ((MovieSearchAdapter) owner).movies.get(index);
                AlertDialog.Builder searchMovieDialog = new AlertDialog.Builder(((MovieSearchAdapter) owner).context);
                searchMovieDialog.setCancelable(false);
                if (Global.db.isMovieFavorite(searchMovie)) {
                    searchMovieDialog.setTitle("Remove from favorites");
                } else
                    searchMovieDialog.setTitle("Add to favorites");
                searchMovieDialog.setPositiveButton("Yes", new ConfirmActionListener(this, searchMovie, 3));

                searchMovieDialog.setNegativeButton("Cancel", new CancelActionListener(3));
                searchMovieDialog.show();
                return true;
            case 4:
                Serie serie = (Serie) ((SerieAdapter) owner).items.get(index);
                AlertDialog.Builder serieDialog = new AlertDialog.Builder(((SerieAdapter) owner).activity);
                serieDialog.setCancelable(false);
                if (Global.db.isSeriesFavorite(serie)) {
                    serieDialog.setTitle("Remove from favorites");
                } else
                    serieDialog.setTitle("Add to favorites");
                serieDialog.setPositiveButton("Yes", new ConfirmActionListener(this, serie, 4));

                serieDialog.setNegativeButton("Cancel", new CancelActionListener(4));
                serieDialog.show();
                return true;
            case 5:
                Serie searchSerie = (Serie) ((SerieSearchAdapter) owner).series.get(index);
                AlertDialog.Builder searchSerieDialog = new AlertDialog.Builder(((SerieSearchAdapter) owner).context);
                searchSerieDialog.setCancelable(false);
                if (Global.db.isSeriesFavorite(searchSerie)) {
                    searchSerieDialog.setTitle("Remove from favorites");
                } else
                    searchSerieDialog.setTitle("Add to favorites");
                searchSerieDialog.setPositiveButton("Yes", new ConfirmActionListener(this, searchSerie, 5));

                searchSerieDialog.setNegativeButton("Cancel", new CancelActionListener(5));
                searchSerieDialog.show();
                return true;
            // Any kind outside 0 to 5 lands here, and both listeners receive 6 rather than the
            // actual kind; for example, kind 9 builds ConfirmActionListener with 6.
            default:
                Category subMenuCategory = (Category) ((SubMenuActivity) ((CategoryPagerAdapter) owner).activity).categories.get(index);
                AlertDialog.Builder subMenuDialog = new AlertDialog.Builder((SubMenuActivity) ((CategoryPagerAdapter) owner).activity);
                subMenuDialog.setCancelable(true);
                if (Global.db.isCategoryFavorite(subMenuCategory)) {
                    subMenuDialog.setTitle("Remove from Main Menu");
                } else
                    subMenuDialog.setTitle("Add to Main Menu");
                subMenuDialog.setPositiveButton("Yes", new ConfirmActionListener(this, subMenuCategory, 6));

                subMenuDialog.setNegativeButton("Cancel", new CancelActionListener(6));
                subMenuDialog.show();
                return true;
        }
    }
}
