/*
 * Fills item_movie cards with series search results and wires each card's long-click, focus and
 * click listeners. The static bind is shared with SerieAdapter, so any change to how a card shows
 * year, rating, poster or favourite mark reaches both grids. Both context and series are read
 * without null checks and must be set before the RecyclerView lays out.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.Global;
import com.syrerix.iplex.R;
import com.syrerix.iplex.model.Serie;

import java.util.ArrayList;

/**
 * Series search results; context and series must be set before the list is shown.
 */
public final class SerieSearchAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList series;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MovieCardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_movie, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MovieCardViewHolder item = (MovieCardViewHolder) holder;
        Serie serie = (Serie) series.get(position);
        bind(item, serie);

        // The bind-time position is captured for the long-click listener with kind 5.
        item.itemView.setOnLongClickListener(new ItemLongClickListener(this, position, 5));
        item.itemView.setFocusable(true);
        item.itemView.setOnFocusChangeListener(new ItemFocusListener(2));
        item.itemView.setOnClickListener(new ItemClickListener(11, this, serie));
    }

    /**
     * Shows a serie in a grid cell, as SerieAdapter does too; a zero rating or an empty year is
     * hidden.
     */
    static void bind(MovieCardViewHolder item, Serie serie) {
        // Null and empty year both hide the year view, so a recycled card never shows a stale
        // year.
        if (serie.year != null && !serie.year.isEmpty()) {
            item.yearView.setVisibility(View.VISIBLE);
            item.yearView.setText(serie.year);
        } else {
            item.yearView.setVisibility(View.GONE);
        }
        // A rating of 0 is hidden like null. For example, 7.5 shows as the prefix symbol followed
        // by 7.5, as Double's toString prints it.
        if (serie.rating != null && serie.rating != 0) {
            item.ratingView.setVisibility(View.VISIBLE);
            item.ratingView.setText("\u2605" + serie.rating);
        } else {
            item.ratingView.setVisibility(View.GONE);
        }
        item.titleView.setText(serie.title);
        // Glide loads the poster asynchronously into posterView. A null or empty image makes no
        // request at all.
        if (serie.image != null && !serie.image.isEmpty()) {
            Glide.with(item.itemView).load(serie.image).into(item.posterView);
        }
        // The favourite mark is looked up in the database on every bind, so a changed favourite
        // shows once the card is rebound.
        item.favoriteIcon.setVisibility(Global.db.isSeriesFavorite(serie) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return series.size();
    }
}
