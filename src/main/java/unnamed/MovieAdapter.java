/*
 * Binds Movie items to grid cells. Each bind shows or hides the year and rating, loads the poster
 * with Glide, and attaches the click, long-click and focus listeners. It also queries the
 * favourites database and the started state to show two markers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrerix.iplex.Global;
import com.syrerix.iplex.MovieActivity;
import com.syrerix.iplex.R;
import com.syrerix.iplex.model.Movie;

import java.util.ArrayList;

/**
 * The movie grid of MovieActivity; the activity sets items and activity before the grid is shown.
 */
public final class MovieAdapter extends RecyclerView.Adapter {

    /**
     * A raw list; onBindViewHolder casts each item to Movie, so any other type fails at bind time.
     */
    public ArrayList items;
    public MovieActivity activity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity as context, so activity must be set before the first cell is
        // created.
        return new GridItemHolder(LayoutInflater.from(activity).inflate(R.layout.item_movie, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GridItemHolder item = (GridItemHolder) holder;
        Movie movie = (Movie) items.get(position);

        if (movie.year != null && !movie.year.isEmpty()) {
            item.yearView.setVisibility(View.VISIBLE);
            item.yearView.setText(movie.year);
        } else {
            item.yearView.setVisibility(View.GONE);
        }
        // rating is boxed, so a null check comes first; null or 0 hides the view, and for example
        // 7.5 shows as a star followed by 7.5.
        if (movie.rating != null && movie.rating != 0) {
            item.ratingView.setVisibility(View.VISIBLE);
            item.ratingView.setText("\u2605" + movie.rating);
        } else {
            item.ratingView.setVisibility(View.GONE);
        }
        item.textView.setText(movie.title);
        // The poster loads only when an image URL is present.
        if (movie.image != null && !movie.image.isEmpty()) {
            Glide.with(item.itemView).load(movie.image).into(item.imageView);
        }

        // New listeners are made on each bind and capture this position and movie, so a rebound
        // cell acts on its current item.
        item.itemView.setOnLongClickListener(new ItemLongClickListener(this, position, 1));
        item.itemView.setFocusable(true);
        item.itemView.setOnFocusChangeListener(new ItemFocusListener(2));
        item.itemView.setOnClickListener(new ItemClickListener(6, this, movie));

        // Both markers query storage on every bind, so their state follows the latest values each
        // time a cell scrolls into view.
        item.favView.setVisibility(Global.db.isMovieFavorite(movie) ? View.VISIBLE : View.GONE);
        item.eyeView.setVisibility(Global.getMovieStarted(movie.id) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
