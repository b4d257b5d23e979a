/*
 * Binds a list of Movie objects to search cards inflated from item_search_movie into
 * GridItemHolder views. context and movies are public fields no constructor sets, so both must be
 * assigned before the RecyclerView asks for views or the item count.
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
import com.syrerix.iplex.model.Movie;

import java.util.ArrayList;

/*
   Adapter class for the RecyclerView displaying Movie items.
*/
public final class MovieSearchAdapter extends RecyclerView.Adapter
{

   public Context context;
   /**
    * Raw list; each element is cast to Movie when bound.
    */
   public ArrayList movies;

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
   {
      View itemView = LayoutInflater.from(this.context)
          .inflate(R.layout.item_search_movie, parent, false);

      return new GridItemHolder(itemView);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
   {
      GridItemHolder item = (GridItemHolder) holder;
      Movie movie = (Movie) movies.get(position);

      if (movie.year != null && !movie.year.isEmpty())
      {
         item.yearView.setVisibility(View.VISIBLE);
         item.yearView.setText(movie.year);
      }
      else
      {
         item.yearView.setVisibility(View.GONE);
      }

      // A null or zero rating hides the view. Otherwise the text is the star sign followed by the
      // rating's string form.
      if (movie.rating != null && movie.rating != 0)
      {
         item.ratingView.setVisibility(View.VISIBLE);
         StringBuilder sb = new StringBuilder();
         sb.append("\u2605");
         sb.append(movie.rating);
         item.ratingView.setText(sb.toString());
      }
      else
      {
         item.ratingView.setVisibility(View.GONE);
      }

      item.textView.setText(movie.title);

      // With no image the recycled view's previous poster is cleared.
      if (movie.image != null && !movie.image.isEmpty()) {
         Glide.with(item.itemView).load(movie.image).into(item.imageView);
      } else {
         Glide.with(item.itemView).clear(item.imageView);
      }

      // New listeners are made on each bind, so they capture this position and movie instead of
      // those of the recycled view's previous item.
      item.itemView.setOnLongClickListener(new ItemLongClickListener(this, position, 3));

      item.itemView.setFocusable(true);
      item.itemView.setOnFocusChangeListener(new ItemFocusListener(2));

      item.itemView.setOnClickListener(new ItemClickListener(9, this, movie));

      // Both markers are set to visible or gone on every bind, so a recycled view never keeps
      // another movie's state.
      if (Global.db.isMovieFavorite(movie)) {
         item.favView.setVisibility(View.VISIBLE);
      } else {
         item.favView.setVisibility(View.GONE);
      }

      if (Global.getMovieStarted(movie.id)) {
         item.eyeView.setVisibility(View.VISIBLE);
      } else {
         item.eyeView.setVisibility(View.GONE);
      }

   }

   @Override
   public int getItemCount()
   {
      return this.movies.size();
   }

}
