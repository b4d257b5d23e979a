package unnamed;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.model.Category;
import com.syrerix.iplex.model.Channel;
import com.syrerix.iplex.model.Movie;
import com.syrerix.iplex.model.Serie;

/**
 * "Yes" of an ItemLongClickListener dialog: toggles the item by the listener's kind (0 and 6 main
 * menu category, 1 and 3 movie, 2 channel, 4 and 5 serie), then redraws the long-pressed row.
 */
public final class ConfirmActionListener implements DialogInterface.OnClickListener {
    public final ItemLongClickListener listener;
    public final Object item;
    public final int kind;

    public ConfirmActionListener(ItemLongClickListener listener, Object item, int kind) {
        this.listener = listener;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog is dismissed before any database work, so it closes even if a toggle throws.
        dialogInterface.dismiss();
        switch (kind) {
            case 0:
            case 6:
                Category category = (Category) item;
                // A toggle: a favourite category is removed, any other category is added.
                if (Global.db.isCategoryFavorite(category)) Global.db.deleteCategory(category);
                else Global.db.insertCategory(category);
                // The carousel pages show no favorite state, so there is nothing to redraw.
                return;
            case 1:
            case 3:
                Movie movie = (Movie) item;
                if (Global.db.isMovieFavorite(movie)) Global.db.deleteMovie(movie);
                else Global.db.insertMovie(movie);
                break;
            case 2:
                Channel channel = (Channel) item;
                if (Global.db.isChannelFavorite(channel)) Global.db.deleteChannel(channel);
                else Global.db.insertChannel(channel);
                break;
            default:
                // Any kind not listed above is cast to Serie.
                Serie serie = (Serie) item;
                if (Global.db.isSeriesFavorite(serie)) Global.db.deleteSeries(serie);
                else Global.db.insertSeries(serie);
                break;
        }
        // The row's favorite icon is read from the database when it is bound again.
        ((RecyclerView.Adapter) listener.owner).notifyItemChanged(listener.index);
    }
}
